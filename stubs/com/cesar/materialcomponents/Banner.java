// Stand-in for the material "banner" view of com.cesar.materialcomponents (not served here): a message with a left and a right button.
package com.cesar.materialcomponents;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.panchang.malayalamcalender.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Texts come from app:bannerMessage, app:bannerLeftButtonText and app:bannerRightButtonText. */
public class Banner extends LinearLayout {
    private final TextView message;
    private final Button leftButton;
    private final Button rightButton;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding / 2);

        message = new TextView(context);
        leftButton = new Button(context);
        rightButton = new Button(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Banner);
        message.setText(a.getString(R.styleable.Banner_bannerMessage));
        String left = a.getString(R.styleable.Banner_bannerLeftButtonText);
        String right = a.getString(R.styleable.Banner_bannerRightButtonText);
        a.recycle();
        leftButton.setText(left != null ? left : context.getString(R.string.banner_dismiss));
        rightButton.setText(right != null ? right : context.getString(android.R.string.ok));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        buttons.addView(leftButton);
        buttons.addView(rightButton);
        addView(message);
        addView(buttons);
    }

    public void setLeftButtonAction(Function0<Unit> action) {
        leftButton.setOnClickListener(v -> action.invoke());
    }

    public void setRightButtonAction(Function0<Unit> action) {
        rightButton.setOnClickListener(v -> action.invoke());
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
