/*
 * Stand-in for BadgeView (q.rorbin:badgeview, not served here): a small round badge with a text,
 * drawn over the corner of a target view. Written for this app from its call sites. The badge is
 * laid over the target through the view overlay, so the target keeps its place in its parent.
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public class QBadgeView extends View {
    private String mBadgeText;
    private float mBadgeTextSize;
    private float mOffsetX;
    private float mOffsetY;
    private int mGravity = Gravity.END | Gravity.TOP;
    private boolean mShowShadow = true;
    private int mBackgroundColor = 0xFFE84E40;
    private int mTextColor = Color.WHITE;
    private View mTarget;
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final View.OnLayoutChangeListener mLayoutListener =
            (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> placeOverTarget();

    public QBadgeView(Context context) {
        super(context);
        mBadgeTextSize = sp(11);
        mOffsetX = dp(1);
        mOffsetY = dp(1);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /** Lays this badge over target (a view group's own overlay, or its parent's for a plain view). */
    public QBadgeView bindTarget(View target) {
        if (mTarget != null) {
            mTarget.removeOnLayoutChangeListener(mLayoutListener);
            ViewGroup host = host(mTarget);
            if (host != null) {
                host.getOverlay().remove(this);
            }
        }
        mTarget = target;
        if (target != null) {
            ViewGroup host = host(target);
            if (host != null) {
                // The badge sits in a ViewOverlay, which neither lays out nor passes touches to
                // its views, so placeOverTarget sizes it by hand on each layout change of the
                // target. It also gets no touch events, so it cannot be dragged away as the
                // library's badge can once a drag listener is set.
                host.getOverlay().add(this);
            }
            target.addOnLayoutChangeListener(mLayoutListener);
            placeOverTarget();
        }
        return this;
    }

    private static ViewGroup host(View target) {
        if (target instanceof ViewGroup) {
            return (ViewGroup) target;
        }
        return target.getParent() instanceof ViewGroup ? (ViewGroup) target.getParent() : null;
    }

    private void placeOverTarget() {
        if (mTarget == null) {
            return;
        }
        if (mTarget instanceof ViewGroup) {
            layout(0, 0, mTarget.getWidth(), mTarget.getHeight());
        } else {
            layout(mTarget.getLeft(), mTarget.getTop(), mTarget.getRight(), mTarget.getBottom());
        }
        invalidate();
    }

    public View getTargetView() {
        return mTarget;
    }

    public QBadgeView setBadgeText(String text) {
        mBadgeText = text;
        invalidate();
        return this;
    }

    public String getBadgeText() {
        return mBadgeText;
    }

    /** @param isSpValue whether size is in sp (else pixels) */
    public QBadgeView setBadgeTextSize(float size, boolean isSpValue) {
        mBadgeTextSize = isSpValue ? sp(size) : size;
        invalidate();
        return this;
    }

    /** @param isDpValue whether the offsets are in dp (else pixels) */
    public QBadgeView setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? dp(offsetX) : offsetX;
        mOffsetY = isDpValue ? dp(offsetY) : offsetY;
        invalidate();
        return this;
    }

    public QBadgeView setBadgeGravity(int gravity) {
        mGravity = gravity;
        invalidate();
        return this;
    }

    public QBadgeView setShowShadow(boolean showShadow) {
        mShowShadow = showShadow;
        invalidate();
        return this;
    }

    public QBadgeView setBadgeBackgroundColor(int color) {
        mBackgroundColor = color;
        invalidate();
        return this;
    }

    public QBadgeView setBadgeTextColor(int color) {
        mTextColor = color;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBadgeText == null || mBadgeText.isEmpty()) {
            return;
        }
        mTextPaint.setTextSize(mBadgeTextSize);
        mTextPaint.setColor(mTextColor);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float padding = textHeight * 0.3f;
        float height = textHeight + padding;
        float width = Math.max(height, mTextPaint.measureText(mBadgeText) + padding * 2);

        int horizontal = Gravity.getAbsoluteGravity(mGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = mGravity & Gravity.VERTICAL_GRAVITY_MASK;
        float left = horizontal == Gravity.LEFT ? mOffsetX
                : horizontal == Gravity.CENTER_HORIZONTAL ? (getWidth() - width) / 2 : getWidth() - width - mOffsetX;
        float top = vertical == Gravity.BOTTOM ? getHeight() - height - mOffsetY
                : vertical == Gravity.CENTER_VERTICAL ? (getHeight() - height) / 2 : mOffsetY;
        mRect.set(left, top, left + width, top + height);

        if (mShowShadow) {
            mBackgroundPaint.setShadowLayer(dp(1), 0, dp(1), 0x33000000);
        } else {
            mBackgroundPaint.clearShadowLayer();
        }
        mBackgroundPaint.setColor(mBackgroundColor);
        canvas.drawRoundRect(mRect, height / 2, height / 2, mBackgroundPaint);
        canvas.drawText(mBadgeText, mRect.centerX(), mRect.centerY() - (fm.ascent + fm.descent) / 2, mTextPaint);
    }
}
