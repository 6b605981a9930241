// Stand-in for the design library's android.support.design.widget.TabLayout (not served here),
// under the short member names the app calls: a scrolling strip of tab views. A tap on a tab
// selects it and calls the listeners: b (unselected) on the old tab, a (selected) on the new one,
// c (reselected) when the selected tab is tapped again. A new strip starts with no tab selected.
package android.support.design.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends HorizontalScrollView {
    // Tab modes as setTabMode takes them.
    private static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<Tab>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<OnTabSelectedListener>();
    private OnTabSelectedListener setListener;
    private Tab selectedTab;
    private int tabMode = MODE_SCROLLABLE;
    private ColorStateList textColors = colorList(Color.LTGRAY, Color.WHITE);
    private int indicatorHeight;
    private final Paint indicatorPaint = new Paint();

    public interface OnTabSelectedListener {
        void a(Tab tab);

        void b(Tab tab);

        void c(Tab tab);
    }

    public static class Tab {
        private final TabLayout parent;
        private final TabView view;
        private CharSequence text;
        private int icon;
        private View customView;

        Tab(TabLayout parent) {
            this.parent = parent;
            this.view = parent.new TabView(this);
        }

        public Tab a(CharSequence text) {
            this.text = text;
            view.update();
            return this;
        }

        public Tab c(int iconRes) {
            this.icon = iconRes;
            view.update();
            return this;
        }

        public Tab setCustomView(View customView) {
            this.customView = customView;
            view.update();
            return this;
        }

        public int getPosition() {
            return parent.tabs.indexOf(this);
        }
    }

    // One tab on the strip: its custom view, or its icon over its text.
    private class TabView extends LinearLayout {
        private final Tab tab;

        TabView(Tab tab) {
            super(TabLayout.this.getContext());
            this.tab = tab;
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            int pad = dp(8);
            setPadding(pad, 0, pad, 0);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(TabView.this.tab);
                }
            });
        }

        void update() {
            removeAllViews();
            if (tab.customView != null) {
                if (tab.customView.getParent() != null) {
                    ((ViewGroup) tab.customView.getParent()).removeView(tab.customView);
                }
                addView(tab.customView);
                return;
            }
            if (tab.icon != 0) {
                ImageView iconView = new ImageView(getContext());
                iconView.setImageResource(tab.icon);
                addView(iconView);
            }
            if (tab.text != null) {
                TextView textView = new TextView(getContext());
                textView.setText(tab.text);
                textView.setSingleLine(true);
                textView.setTextColor(textColors);
                addView(textView);
            }
        }
    }

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = dp(2);
    }

    public Tab newTab() {
        return new Tab(this);
    }

    /**
     * In this stub, adding a tab never selects it, so the listeners hear nothing until the first
     * tap. The library's addTab selects the first tab added to an empty strip and reports that
     * selection.
     */
    public void a(Tab tab) {
        tabs.add(tab);
        strip.addView(tab.view, tabParams());
    }

    public void a(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.remove(setListener);
        setListener = listener;
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void b() {
        strip.removeAllViews();
        tabs.clear();
        selectedTab = null;
    }

    public void setTabTextColors(int normalColor, int selectedColor) {
        textColors = colorList(normalColor, selectedColor);
        for (Tab tab : tabs) {
            tab.view.update();
        }
    }

    public void setSelectedTabIndicatorHeight(int height) {
        indicatorHeight = height;
        invalidate();
    }

    public void setTabMode(int mode) {
        tabMode = mode;
        setFillViewport(mode == MODE_FIXED);
        for (Tab tab : tabs) {
            tab.view.setLayoutParams(tabParams());
        }
    }

    private void select(Tab tab) {
        Tab old = selectedTab;
        List<OnTabSelectedListener> current = new ArrayList<OnTabSelectedListener>(listeners);
        if (old == tab) {
            for (OnTabSelectedListener listener : current) {
                listener.c(tab);
            }
            return;
        }
        selectedTab = tab;
        if (old != null) {
            old.view.setSelected(false);
            for (OnTabSelectedListener listener : current) {
                listener.b(old);
            }
        }
        tab.view.setSelected(true);
        invalidate();
        for (OnTabSelectedListener listener : current) {
            listener.a(tab);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selectedTab != null && indicatorHeight > 0) {
            // The indicator takes the selected text colour given to setTabTextColors, or white
            // when no selected-state colour is given. The library's TabLayout colours its
            // indicator on its own, through setSelectedTabIndicatorColor.
            indicatorPaint.setColor(textColors.getColorForState(SELECTED_STATE_SET, Color.WHITE));
            int left = strip.getLeft() + selectedTab.view.getLeft();
            canvas.drawRect(left, getHeight() - indicatorHeight, left + selectedTab.view.getWidth(), getHeight(), indicatorPaint);
        }
    }

    private LinearLayout.LayoutParams tabParams() {
        if (tabMode == MODE_FIXED) {
            return new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
        }
        return new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    private static ColorStateList colorList(int normalColor, int selectedColor) {
        return new ColorStateList(new int[][]{SELECTED_STATE_SET, EMPTY_STATE_SET}, new int[]{selectedColor, normalColor});
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
