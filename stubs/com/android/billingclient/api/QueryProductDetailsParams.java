// Stand-in for Play Billing's QueryProductDetailsParams: the products (id and type) to look up.
package com.android.billingclient.api;

import java.util.List;

public final class QueryProductDetailsParams {
    public final List<Product> a;

    public QueryProductDetailsParams(Builder builder) {
        this.a = builder.a;
    }

    public static final class Builder {
        public List<Product> a;

        public Builder(int unused) {
        }

        public final void a(List<Product> productList) {
            this.a = productList;
        }
    }

    public static final class Product {
        /** Product id and product type. */
        public final String a;
        public final String b;

        Product(Builder builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        public static final class Builder {
            public String a;
            public String b;

            public Builder(int unused) {
            }

            public final Product a() {
                // No check here, while Play Billing's build throws when the product id or type is
                // missing.
                return new Product(this);
            }
        }
    }
}
