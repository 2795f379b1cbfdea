/*
 * Tests of a keyed context structure: elements combine with plus, drop keys with minusKey, and are
 * walked by fold. The toString output fixes the order these operations keep. A replaced key moves
 * to the end. The element under ContextKey.INSTANCE always stays last. Fold visits entries from
 * the innermost outward. EmptyCoroutineContext acts as the identity for plus and minusKey. The
 * last test checks AbstractKey chains: they resolve to their root key and filter elements through
 * their cast function.
 */
package app.coroutine.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class CoroutineContextTest {
    /**
     * Each anonymous Key is a distinct object, so lookups tell the three keys apart by identity
     * alone.
     */
    static final Key KEY_A = new Key() { };
    static final Key KEY_B = new Key() { };
    static final Key KEY_C = new Key() { };

    static class Named extends ContextElement {
        final String name;

        Named(Key key, String name) {
            super(key);
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Takes ContextKey.INSTANCE as its key, the one the tests expect to stay outermost in any
     * combination.
     */
    static class Interceptor extends Named implements Element {
        Interceptor() {
            super(ContextKey.INSTANCE, "I");
        }
    }

    /**
     * The cast function returns the element only when it is a Named and null otherwise, which is
     * what tryCast is checked against below.
     */
    static class NamedKey extends AbstractKey {
        NamedKey(Key baseKey) {
            super(baseKey, element -> element instanceof Named ? element : null);
        }
    }

    final Named a = new Named(KEY_A, "A");
    final Named b = new Named(KEY_B, "B");
    final Named c = new Named(KEY_C, "C");

    @Test
    public void plusKeepsDifferentKeysAndReplacesTheSameKey() {
        CoroutineContext context = a.plus(b);
        assertSame(a, context.get(KEY_A));
        assertSame(b, context.get(KEY_B));
        assertNull(context.get(KEY_C));
        assertEquals("[A, B]", context.toString());

        Named a2 = new Named(KEY_A, "A2");
        CoroutineContext replaced = context.plus(a2);
        assertSame(a2, replaced.get(KEY_A));
        // Replacing A does not keep its slot: the old A is dropped and A2 is appended after B.
        assertEquals("[B, A2]", replaced.toString());
        // Trace: a.plus(c) gives [A, C]; adding [A, B] replaces A (moving it after C) and appends
        // B, giving [C, A, B].
        assertEquals("[C, A, B]", a.plus(c).plus(a.plus(b)).toString());
    }

    @Test
    public void contextKeyElementStaysOutermost() {
        Interceptor interceptor = new Interceptor();
        // Even when plus is called on the interceptor, the result lists it after A, not before.
        assertEquals("[A, I]", interceptor.plus(a).toString());
        assertEquals("[A, B, I]", interceptor.plus(a).plus(b).toString());
        assertEquals("[A, B, I]", a.plus(interceptor).plus(b).toString());
        assertSame(interceptor, a.plus(interceptor).plus(b).get(ContextKey.INSTANCE));
    }

    @Test
    public void minusKeyRemovesOnlyThatKey() {
        CoroutineContext context = a.plus(b).plus(c);
        assertEquals("[A, C]", context.minusKey(KEY_B).toString());
        assertEquals("[B, C]", context.minusKey(KEY_A).toString());
        // Removing a key that is not present returns the very same context instance.
        assertSame(context, context.minusKey(ContextKey.INSTANCE));
        // Removing one of two entries yields the remaining element itself, not a one-entry
        // wrapper.
        assertSame(b, a.plus(b).minusKey(KEY_A));
        assertSame(a, a.plus(b).minusKey(KEY_B));
        // Removing the only element collapses to the shared empty singleton.
        assertSame(EmptyCoroutineContext.INSTANCE, a.minusKey(KEY_A));
        assertSame(a, a.minusKey(KEY_B));
    }

    @Test
    public void foldVisitsInnerEntriesFirst() {
        // Starting from an empty string and appending each element shows the visit order A, B, C.
        Object folded = a.plus(b).plus(c).fold("", (acc, element) -> acc + "<" + element + ">");
        assertEquals("<A><B><C>", folded);
    }

    @Test
    public void emptyContextIsTheIdentity() {
        EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
        assertSame(a, empty.plus(a));
        assertSame(a, a.plus(empty));
        assertSame(empty, empty.minusKey(KEY_A));
        assertNull(empty.get(KEY_A));
        Object initial = new Object();
        // Fold on an empty context must return the initial value without ever calling the
        // operation; the throwing lambda proves it is never called.
        assertSame(initial, empty.fold(initial, (acc, element) -> {
            throw new AssertionError("operation called");
        }));
        assertEquals("EmptyCoroutineContext", empty.toString());
        try {
            // A null key is rejected with a NullPointerException whose message names the parameter
            // "key".
            empty.get(null);
            fail();
        } catch (NullPointerException expected) {
            assertTrue(expected.getMessage().contains("key"));
        }
    }

    @Test
    public void abstractKeyCastsThroughItsFunctionAndCollapsesToTheRoot() {
        // Two NamedKeys nested over KEY_A; topKey must be KEY_A itself, not the inner NamedKey.
        NamedKey key = new NamedKey(new NamedKey(KEY_A));
        assertSame(KEY_A, key.topKey);
        assertSame(a, key.tryCast(a));
        // An element under KEY_A that is not a Named fails the cast function and gives null.
        assertNull(key.tryCast(new ContextElement(KEY_A) { }));
        try {
            key.tryCast(null);
            fail();
        } catch (NullPointerException expected) {
            assertTrue(expected.getMessage().contains("element"));
        }
        try {
            new NamedKey(null);
            fail();
        } catch (NullPointerException expected) {
            assertTrue(expected.getMessage().contains("baseKey"));
        }
    }
}
