/*
 * Builds a PopupWindow from static settings and dims the host activity's window while it shows. On
 * show, the window alpha runs from 1 to 0.5 over 200 ms, and on dismiss it runs back to 1.
 * PopWindowBuilder's constructor stores the activity, its setters write the static fields, and
 * build creates an instance whose constructor reads them. Each instance is its own dismiss and
 * animation listener, so any dismissal, whether by outside touch, the back key or dismiss(),
 * restores the alpha and then calls the static DismissListener.
 */
package com.bralazo.topnovels.view.custom;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.bralazo.topnovels.R;

/**
 * Wraps a PopupWindow and dims the host activity's window while it shows. All settings are static,
 * so values set through the builder carry over to every later instance until they are set again
 * (release clears the activity, anchor view and dismiss listener).
 */
public class MyPopWindow implements PopupWindow.OnDismissListener, ValueAnimator.AnimatorUpdateListener {

    /**
     * Null after release; show, showAtLocation, dismiss and isShowing check for that.
     */
    private PopupWindow popupWindow;
    private static boolean animate = true;
    /**
     * Stored as a Context but cast to Activity when the window is changed; the builder constructor
     * accepts only a non-finishing Activity.
     */
    private static Context activity;
    private final int duration = 200;
    /**
     * Both default to MATCH_PARENT, so without setWidth or setHeight the popup fills the window.
     */
    private static int width = WindowManager.LayoutParams.MATCH_PARENT, height = WindowManager.LayoutParams.MATCH_PARENT;
    private ValueAnimator animator;
    private static int animStyle = R.style.pop_anim_style;
    private static int gravity = Gravity.BOTTOM;
    private static boolean outsideTouchable = true;
    private static boolean focusable = true;
    private static View anchorView;
    private static boolean fullScreen = false;
    private static DismissListener dismissListener;

    public MyPopWindow() {
        // Width, height, animation style, focusable and outside-touch are read only here, so
        // builder calls after build do not change this popup. Gravity, the anchor view, animate,
        // fullScreen and the dismiss listener are read later, at show or dismiss time.
        popupWindow = new PopupWindow(anchorView, width, height);
        popupWindow.setAnimationStyle(animStyle);
        popupWindow.setFocusable(focusable);
        popupWindow.setOutsideTouchable(outsideTouchable);
        popupWindow.setOnDismissListener(this);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // After release clears the activity, a running fade keeps ticking but no longer touches
        // any window.
        if (activity != null) {
            ((Activity) activity).getWindow().getAttributes().alpha = (float) animation.getAnimatedValue();
            ((Activity) activity).getWindow().setAttributes(((Activity) activity).getWindow().getAttributes());
        }
    }

    @Override
    public void onDismiss() {
        if (animate) {
            // The reverse of the show fade, from 0.5 back to full opacity over the same duration.
            animator = ValueAnimator.ofFloat(0.5f, 1f);
            animator.start();
            animator.setDuration(duration);
            animator.addUpdateListener(this);
        }
        // The listener runs at once and does not wait for the fade back to finish.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    private void startAnimation() {
        if (animate) {
            // The window ends at alpha 0.5, half transparent, and stays there until onDismiss
            // fades it back.
            animator = ValueAnimator.ofFloat(1f, 0.5f);
            animator.setDuration(duration);
            animator.start();
            animator.addUpdateListener(this);
        }
        // onDismiss does not clear this flag, so it stays on the activity window after the popup
        // closes.
        if (fullScreen) {
            ((Activity) activity).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); // 隐藏状态栏
        }
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void show() {
        // Does nothing when no anchor view is set or the popup is already showing, so repeated
        // calls do not restart the dim.
        if (popupWindow != null && anchorView != null && !popupWindow.isShowing()) {
            startAnimation();
            popupWindow.showAtLocation(anchorView, gravity, 0, 0);
        }
    }

    /**
     * x and y are offsets from the position chosen by gravity, as PopupWindow.showAtLocation uses
     * them.
     */
    public void showAtLocation(int x, int y) {
        if (popupWindow != null && anchorView != null && !popupWindow.isShowing()) {
            startAnimation();
            popupWindow.showAtLocation(anchorView, gravity, x, y);
        }
    }

    /**
     * Clears the static activity, anchor view and dismiss listener that all instances share. After
     * this, show, dismiss and isShowing do nothing. A second release call dereferences the null
     * popupWindow.
     */
    public void release() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
        activity = null;
        anchorView = null;
        dismissListener = null;
        animator = null;
    }

    public static class PopWindowBuilder {


        public PopWindowBuilder(Context activity) {
            // Null, a non-Activity Context or a finishing activity throws, because the dim and the
            // fullscreen flag need an Activity window. A valid activity replaces the one shared by
            // every existing instance.
            if (activity == null || !(activity instanceof Activity) || ((Activity) activity).isFinishing()) {
                throw new RuntimeException("activity is invalidate which can not create a popupwindow:" + activity);
            } else
                MyPopWindow.activity = activity;
        }

        public PopWindowBuilder setAnchorView(View anchorView) {
            MyPopWindow.anchorView = anchorView;
            return this;
        }

        public PopWindowBuilder setFocusable(boolean focusable) {
            MyPopWindow.focusable = focusable;
            return this;
        }

        public PopWindowBuilder setGravity(int gravity) {
            MyPopWindow.gravity = gravity;
            return this;
        }

        public PopWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            MyPopWindow.outsideTouchable = outsideTouchable;
            return this;
        }

        /**
         * Sets the style id passed to setAnimationStyle for popups built afterwards; the default
         * is R.style.pop_anim_style.
         */
        public PopWindowBuilder setAnimationStyle2(int animStyle) {
            MyPopWindow.animStyle = animStyle;
            return this;
        }

        public PopWindowBuilder setHeight(int height) {
            MyPopWindow.height = height;
            return this;
        }

        public PopWindowBuilder setFullScreen(boolean fullScreen) {
            MyPopWindow.fullScreen = fullScreen;
            return this;
        }

        public PopWindowBuilder setWidth(int width) {
            MyPopWindow.width = width;
            return this;
        }

        public PopWindowBuilder setAnimate(boolean animate) {
            MyPopWindow.animate = animate;
            return this;
        }

        public PopWindowBuilder setDismissListener(DismissListener listener) {
            MyPopWindow.dismissListener = listener;
            return this;
        }

        public MyPopWindow build() {
            return new MyPopWindow();
        }
    }

    public interface DismissListener {
        void onDismiss();
    }
}
