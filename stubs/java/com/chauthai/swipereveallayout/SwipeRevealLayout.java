// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout, not served by Maven Central): a row whose
// second child (the main view) slides right by the width of the first child (the secondary view, e.g. a
// delete button) to reveal it. A horizontal drag opens it past half way, else it closes; close() does
// the same from code.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);

        void onSlide(SwipeRevealLayout view, float slideOffset);
    }

    private final int touchSlop;
    private SwipeListener swipeListener;
    private boolean lockDrag;
    private boolean opened;
    private boolean dragging;
    private float downX, downY, startOffset;
    ViewBinderHelper binder;
    String key;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        // Attributes such as the drag edge, mode and fling velocity are ignored here, unlike the
        // library, so only a row whose main view slides right to uncover a left-hand view is
        // supported.
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    public void close(boolean animation) {
        setOpened(false, animation);
    }

    private View mainView() {
        return getChildCount() < 2 ? null : getChildAt(1);
    }

    private int range() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    /** Shows the given state without telling the listeners (a rebound row taking back its state). */
    void showState(boolean open) {
        opened = open;
        View main = mainView();
        if (main != null) main.setTranslationX(open ? range() : 0);
    }

    private void setOpened(boolean open, boolean animation) {
        View main = mainView();
        if (main != null) {
            float to = open ? range() : 0;
            if (animation && isAttachedToWindow()) main.animate().translationX(to).start();
            else main.setTranslationX(to);
        }
        if (opened == open) return;
        opened = open;
        // Listeners hear of the new state at once, when the slide starts, with one onSlide of 0 or
        // 1; the library reports slide offsets as the view animates and the open or closed state
        // once it settles.
        if (swipeListener != null) {
            swipeListener.onSlide(this, open ? 1f : 0f);
            if (open) swipeListener.onOpened(this);
            else swipeListener.onClosed(this);
        }
        if (binder != null) binder.onStateChanged(this, open);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!dragging) showState(opened);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (lockDrag || mainView() == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = mainView().getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View main = mainView();
        if (lockDrag || main == null) return super.onTouchEvent(ev);
        int range = range();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onInterceptTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) onInterceptTouchEvent(ev);
                if (dragging) {
                    float offset = Math.max(0, Math.min(range, startOffset + ev.getX() - downX));
                    main.setTranslationX(offset);
                    if (swipeListener != null && range > 0) swipeListener.onSlide(this, offset / range);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Only the half-way point decides here, while the library also opens or closes
                    // on a fast enough fling.
                    setOpened(main.getTranslationX() > range / 2f, true);
                }
                return true;
            default:
                return true;
        }
    }
}
