/*
 * Builds a title bar from XML attributes: the constructor reads the styled values, inflates the
 * bound layout into itself, then sets up the back icon, title, text menu, image menu and expand
 * image. Clicks on the back icon, menu text, menu image container and expand container go to the
 * OnTopBarCallBack given to setCallBack, and are ignored while none is set. Top padding equal to
 * the status bar height moves the content below the system status bar. The public setters change
 * the bound views after construction, and some also update the cached attribute fields.
 */
package com.evrelin.commonui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrelin.commonui.databinding.LayoutMyTitleBarBinding;

public class MyTitleBar extends RelativeLayout {

    /**
     * Holds the inflated layout; setters reach views that have no field of their own through it.
     */
    private LayoutMyTitleBarBinding mBinding;

    private ImageView ivBack;

    private final TextView tvTitle;

    private final TextView tvMenu;

    private ImageView ivMenu;

    private OnTopBarCallBack callBack;

    /**
     * Attribute values are read once in the constructor; a resource id or color of 0 means the
     * attribute was not set.
     */
    private int backImage;
    private String titleText;
    private int titleColor;
    private final float titleSize;
    private String menuText;
    private final float menuTextSize;
    private final int menuTextColor;
    private int menuImage;
    private int menuExpandImage;

    public MyTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default style attribute and resource are both 0, so values come only from the XML
        // attributes and the theme.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MyTitleBar, 0, 0);
        backImage = typedArray.getResourceId(R.styleable.MyTitleBar_backImage, 0);
        titleText = typedArray.getString(R.styleable.MyTitleBar_titleText);
        titleColor = typedArray.getColor(R.styleable.MyTitleBar_titleColor, 0);
        // getDimension returns pixels, so the size is later applied in pixels. The
        // default of 18sp applies only when the attribute is absent.
        titleSize = typedArray.getDimension(R.styleable.MyTitleBar_titleSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, getResources().getDisplayMetrics()));

        menuText = typedArray.getString(R.styleable.MyTitleBar_menuText);
        // Unlike the title color, the menu text color always gets a value, falling back to
        // color_333333.
        menuTextColor = typedArray.getColor(R.styleable.MyTitleBar_menuTextColor,
                getResources().getColor(R.color.color_333333));
        menuTextSize = typedArray.getDimension(R.styleable.MyTitleBar_menuTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17f, getResources().getDisplayMetrics()));

        menuImage = typedArray.getResourceId(R.styleable.MyTitleBar_menuImage, 0);
        menuExpandImage = typedArray.getResourceId(R.styleable.MyTitleBar_menuExpandImage, 0);
        // Recycled only after the last read; the array must not be used after this.
        typedArray.recycle();
        // Status bar height in pixels, for example 24dp at density 3 gives 72px of top padding.
        setPadding(0, getStatusBarHeight(), 0, 0);
        mBinding = LayoutMyTitleBarBinding.inflate(LayoutInflater.from(context), this, true);

        ivBack = mBinding.backImg;
        if (backImage != 0) {
            ivBack.setImageResource(backImage);
        }
        // The listener reads callBack when the click happens, so setCallBack works at any time
        // after construction.
        mBinding.backImg.setOnClickListener(view -> {
            if(callBack != null){
                callBack.onClickBack();
            }
        });
        tvTitle = mBinding.title;
        tvTitle.setText(titleText);
        // A color of 0, whether absent or an explicit transparent value, leaves the layout's own
        // title color.
        if (titleColor != 0) {
            tvTitle.setTextColor(titleColor);
        }
        // Pixel unit because titleSize is already in pixels; for example 18sp at a scaled density
        // of 3 is 54px.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);

        tvMenu = mBinding.menuText;
        tvMenu.setText(menuText);
        tvMenu.setTextColor(menuTextColor);
        tvMenu.setTextSize(TypedValue.COMPLEX_UNIT_PX, menuTextSize);
        tvMenu.setOnClickListener(view -> {
            if(callBack != null){
                callBack.onClickMenu();
            }
        });
        // Null or empty menu text gives GONE, so the text menu takes no space.
        tvMenu.setVisibility(TextUtils.isEmpty(menuText) ? GONE : VISIBLE);

        ivMenu = mBinding.menuImg;
        if (menuImage != 0) {
            // The menu image is set as the view's background, not its image source.
            ivMenu.setBackgroundResource(menuImage);
        }
        mBinding.layoutMenuImg.setOnClickListener(view -> {
            if(callBack != null){
                callBack.onClickMenu();
            }
        });
        // The image menu container is shown only when a menu image resource was given.
        mBinding.layoutMenuImg.setVisibility(menuImage != 0 ? VISIBLE : GONE);
        if (menuExpandImage != 0) {
            mBinding.menuImgExpand.setBackgroundResource(menuExpandImage);
        }
        mBinding.layoutMenuExpand.setOnClickListener(view -> {
            if(callBack != null){
                callBack.onClickExpand();
            }
        });
        mBinding.layoutMenuExpand.setVisibility(menuExpandImage != 0 ? VISIBLE : GONE);
    }

    public void setCallBack(OnTopBarCallBack callback){
        this.callBack = callback;
    }

    /**
     * Only onClickBack is abstract, so a lambda can implement it; menu and expand clicks default
     * to doing nothing.
     */
    public interface OnTopBarCallBack{

        void onClickBack();

        default void onClickMenu(){}

        default void onClickExpand(){}

    }

    public ImageView getIvBack() {
        return ivBack;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvMenu() {
        return tvMenu;
    }

    public ImageView getIvMenu() {
        return ivMenu;
    }

    public void setStatusBarColor(int statusBarColor) {

    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        mBinding.title.setTextColor(this.titleColor);
    }

    public void setIvBack(Drawable drawable) {
        mBinding.backImg.setImageDrawable(drawable);
    }

    /**
     * An id of 0 clears the background and hides both the image and its container.
     */
    public void setIvMenu(int imageId) {
        this.menuImage = imageId;
        mBinding.menuImg.setBackgroundResource(menuImage);
        mBinding.menuImg.setVisibility(menuImage != 0 ? VISIBLE : GONE);
        mBinding.layoutMenuImg.setVisibility(menuImage != 0 ? VISIBLE : GONE);
    }

    /**
     * Only the inner image is toggled; the container's visibility is changed through
     * isShowMenuExpand.
     */
    public void setMenuExpandImage(int imageId) {
        this.menuExpandImage = imageId;
        mBinding.menuImgExpand.setBackgroundResource(menuExpandImage);
        mBinding.menuImgExpand.setVisibility(menuExpandImage != 0 ? VISIBLE : GONE);
    }

    /**
     * Changes only the view; setTitleText also updates the cached titleText field.
     */
    public void setTitle(String titleText) {
        getTvTitle().setText(titleText);
    }

    public void setTitleDrawableLeftImg(int id) {
        getTvTitle().setCompoundDrawablesWithIntrinsicBounds(0, 0, id, 0);
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
        getTvTitle().setText(titleText);
    }

    public void setMenuText(String menuText) {
        this.menuText = menuText;
        getTvMenu().setText(menuText);
        getTvMenu().setVisibility(TextUtils.isEmpty(menuText) ? GONE : VISIBLE);
    }

    /**
     * INVISIBLE keeps the views' space so neighbouring views don't shift; isShowMenuOrGone uses
     * GONE, which frees it.
     */
    public void isShowMenu(boolean isShow){
        ivMenu.setVisibility(isShow ? VISIBLE : INVISIBLE);
        tvMenu.setVisibility(isShow ? VISIBLE : INVISIBLE);
        mBinding.layoutMenuImg.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    public void isShowMenuOrGone(boolean isShow){
        ivMenu.setVisibility(isShow ? VISIBLE : GONE);
        tvMenu.setVisibility(isShow ? VISIBLE : GONE);
        mBinding.layoutMenuImg.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void isShowMenuExpand(boolean isShow){
        mBinding.layoutMenuExpand.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    /**
     * Cached height in pixels; 0 means it has not been looked up yet.
     */
    private int statusBarHeight;

    private int getStatusBarHeight() {
        if (statusBarHeight == 0) {
            final Resources resources = getResources();
            // Looks up the platform's status_bar_height dimension by name and converts it to whole
            // pixels.
            statusBarHeight = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
        }
        return statusBarHeight;
    }
}
