// Stand-in for com.afollestad.materialdialogs.MaterialDialog (material-dialogs, not served in
// the form called), on android.app.Dialog, under the short member names the app calls. The
// dialog shows its title, its custom view and its buttons; the positive button has the id
// android.R.id.button1, the negative one android.R.id.button2. A button calls its callback and
// then dismisses the dialog.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class MaterialDialog extends Dialog {
    private View customView;

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public static class Builder {
        private final Context context;
        private int titleRes;
        private Theme theme = Theme.LIGHT;
        private int color;
        private boolean hasColor;
        private int layoutRes;
        private boolean wrapInScrollView;
        private int positiveRes;
        private int negativeRes;
        private SingleButtonCallback onPositive;
        private SingleButtonCallback onNegative;

        public Builder(Context context) {
            this.context = context;
        }

        // Title.
        public Builder a(int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public Builder a(Theme theme) {
            this.theme = theme;
            return this;
        }

        // Colour of the title and the buttons.
        public Builder b(int color) {
            this.color = color;
            this.hasColor = true;
            return this;
        }

        // Custom view.
        public Builder b(int layoutRes, boolean wrapInScrollView) {
            this.layoutRes = layoutRes;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        // Positive button text.
        public Builder d(int textRes) {
            this.positiveRes = textRes;
            return this;
        }

        // Negative button text.
        public Builder e(int textRes) {
            this.negativeRes = textRes;
            return this;
        }

        // On positive.
        public Builder a(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        // On negative.
        public Builder b(SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        // Build.
        public MaterialDialog b() {
            return new MaterialDialog(this);
        }

        // Build and show.
        public MaterialDialog c() {
            MaterialDialog dialog = b();
            dialog.show();
            return dialog;
        }
    }

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        boolean dark = builder.theme == Theme.DARK;
        int textColor = dark ? Color.WHITE : Color.BLACK;
        // Without a colour from b(int), the buttons here take the plain text colour, black or
        // white. The library's dialog colours its buttons with the theme's accent colour by
        // default.
        int accent = builder.hasColor ? builder.color : textColor;
        int pad = dp(context, 24);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(dark ? Color.DKGRAY : Color.WHITE);
        root.setPadding(0, pad, 0, dp(context, 8));

        if (builder.titleRes != 0) {
            TextView title = new TextView(context);
            title.setText(builder.titleRes);
            title.setTextColor(accent);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            title.setPadding(pad, 0, pad, pad / 2);
            root.addView(title);
        }

        if (builder.layoutRes != 0) {
            // The custom view takes the height that the title and the buttons leave, so the
            // buttons stay on the screen.
            ViewGroup holder = builder.wrapInScrollView ? new ScrollView(context) : new FrameLayout(context);
            root.addView(holder, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            customView = LayoutInflater.from(context).inflate(builder.layoutRes, holder, false);
            holder.addView(customView);
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        if (builder.negativeRes != 0) {
            buttons.addView(button(builder.negativeRes, android.R.id.button2, accent, builder.onNegative, DialogAction.NEGATIVE));
        }
        if (builder.positiveRes != 0) {
            buttons.addView(button(builder.positiveRes, android.R.id.button1, accent, builder.onPositive, DialogAction.POSITIVE));
        }
        root.addView(buttons);

        setContentView(root);
    }

    // Custom view.
    public View h() {
        return customView;
    }

    private Button button(int textRes, int id, int color, final SingleButtonCallback callback, final DialogAction action) {
        Button button = new Button(getContext());
        button.setId(id);
        button.setText(textRes);
        button.setTextColor(color);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClick(MaterialDialog.this, action);
                }
                // The dialog here always closes after a button's callback. The library's dialog
                // closes only while autoDismiss is on, which is its default.
                dismiss();
            }
        });
        return button;
    }

    private static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
