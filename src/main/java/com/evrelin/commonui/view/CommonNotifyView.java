package com.evrelin.commonui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evrelin.commonui.R;

/**
 * A tip bar shown at the top of a page: a title, a hint line, an optional content line and the
 * confirm / ignore / close actions. Each action goes to the {@link BtnClickListener} set by the page.
 */
public class CommonNotifyView extends LinearLayout {

    private final TextView tvTitle;
    private final TextView tvContentHint;
    private final TextView tvContent;
    private final TextView tvConfirm;
    private final TextView tvIgnore;
    private final View ivClose;

    private BtnClickListener listener;

    public CommonNotifyView(Context context) {
        this(context, null);
    }

    public CommonNotifyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_common_notify, this, true);
        tvTitle = findViewById(R.id.tv_notify_title);
        tvContentHint = findViewById(R.id.tv_notify_hint);
        tvContent = findViewById(R.id.tv_notify_content);
        tvConfirm = findViewById(R.id.tv_notify_confirm);
        tvIgnore = findViewById(R.id.tv_notify_ignore);
        ivClose = findViewById(R.id.iv_notify_close);

        tvConfirm.setOnClickListener(v -> {
            if (listener != null) listener.onConfirmClick();
        });
        tvIgnore.setOnClickListener(v -> {
            // Ignoring hides the bar like closing, but tells the page it was only put off.
            setVisibility(GONE);
            if (listener != null) listener.onIgnoreClick();
        });
        ivClose.setOnClickListener(v -> {
            setVisibility(GONE);
            if (listener != null) listener.onCloseClick();
        });
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    /** The grey line under the title. */
    public void setContentHint(CharSequence hint) {
        tvContentHint.setText(hint);
        tvContentHint.setVisibility(VISIBLE);
    }

    /** Shrinks the hint line for longer hints. */
    public void setContentHintSize() {
        tvContentHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
    }

    /** The emphasised line under the hint; hidden until it is set. */
    public void setContent(CharSequence content) {
        tvContent.setText(content);
        tvContent.setVisibility(VISIBLE);
    }

    public void setContentVisible(int visibility) {
        tvContent.setVisibility(visibility);
    }

    /** The text of the confirm button. */
    public void setConfirm(CharSequence confirm) {
        tvConfirm.setText(confirm);
    }

    /** The sport reminder form: a message with one acknowledge button, no ignore action. */
    public void setSportNotifyType() {
        tvIgnore.setVisibility(GONE);
        tvContentHint.setVisibility(GONE);
        tvContent.setVisibility(VISIBLE);
    }

    public void setBtnClickListener(BtnClickListener listener) {
        this.listener = listener;
    }

    /** The bar's actions; a page overrides the ones it handles. */
    public abstract static class BtnClickListener {
        public void onCloseClick() {
        }

        public void onConfirmClick() {
        }

        public void onIgnoreClick() {
        }
    }
}
