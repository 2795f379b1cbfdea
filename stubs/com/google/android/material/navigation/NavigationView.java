// Stand-in for com.google.android.material.navigation.NavigationView: a header (app:headerLayout)
// above a clickable list of the items of app:menu.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import app.session.ComponentHolder;

import menu.MenuItemData;
import navigation.NavigationHost;
import navigation.NavigationPresenter;
import selection.ItemSelectionListener;

public class NavigationView extends NavigationHost {
    public ItemSelectionListener listener;
    public final NavigationPresenter presenter = new NavigationPresenter();
    public final MenuItemData menuData;
    public final ComponentHolder menuCallback = new ComponentHolder(21, this);
    public final LinearLayout itemList;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menuData = new MenuItemData(new PopupMenu(context, this).getMenu());
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        presenter.headerLayout = new LinearLayout(context);
        ((LinearLayout) presenter.headerLayout).setOrientation(LinearLayout.VERTICAL);
        itemList = new LinearLayout(context);
        itemList.setOrientation(LinearLayout.VERTICAL);
        presenter.menuView = itemList;
        column.addView(presenter.headerLayout);
        column.addView(itemList);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(column);
        addView(scroll);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            int resource = attrs.getAttributeResourceValue(i, 0);
            if ("headerLayout".equals(attrs.getAttributeName(i))) {
                LayoutInflater.from(context).inflate(resource, presenter.headerLayout, true);
            } else if ("menu".equals(attrs.getAttributeName(i))) {
                new MenuInflater(context).inflate(resource, menuData.menu);
            }
        }
        refreshItems();
    }

    public Menu getMenu() {
        return menuData.menu;
    }

    public void setNavigationItemSelectedListener(ItemSelectionListener listener) {
        this.listener = listener;
    }

    public void setCheckedItem(int id) {
        MenuItem item = menuData.menu.findItem(id);
        if (item != null) {
            item.setCheckable(true).setChecked(true);
        }
    }

    /** The rows follow the items' visibility each time the drawer opens. */
    @Override
    protected void onVisibilityChanged(android.view.View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (changedView == this && visibility == VISIBLE && itemList != null) {
            refreshItems();
        }
    }

    /** Lists the visible items; a click is delivered through the menu callback. */
    public void refreshItems() {
        // Rows are rebuilt only here, at construction and on becoming visible, so menu changes
        // made while the drawer shows stay unseen until then; Material's view follows menu changes
        // at once.
        itemList.removeAllViews();
        addItems(menuData.menu);
    }

    private void addItems(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            if (item.hasSubMenu()) {
                // A submenu's items are listed flat with no subheader row, unlike Material, which
                // shows the submenu title above them.
                addItems(item.getSubMenu());
                continue;
            }
            // Rows show only the title, not the icon or the checked state that Material's view
            // draws.
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setTextSize(16);
            row.setPadding(48, 24, 48, 24);
            row.setOnClickListener(v -> menuCallback.onNavigationItemSelected(menuData, item));
            itemList.addView(row);
        }
    }
}
