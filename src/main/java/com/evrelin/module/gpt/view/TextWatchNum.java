/*
 * Counts the characters in an edit box. Each change stores the text and signals the optional
 * callback with true. The label is then refreshed as "length/500", and once the text passes the
 * limit, the character just before the cursor is removed and the cursor steps back.
 */
package com.evrelin.module.gpt.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.evrelin.common.base.BaseCallback;

/**
 * 编辑输入框，字数监听器
 */
public class TextWatchNum implements TextWatcher {

    private final EditText etNoteContent;
    private final TextView tvWordNumber;
    private BaseCallback<Boolean> mCallback;
    /**
     * The limit checked in afterTextChanged; the label uses a fixed 500 of its own.
     */
    private int num = 500;
    private CharSequence wordNum;

    public TextWatchNum(TextView tvWordNumber, EditText etNoteContent, BaseCallback<Boolean> callback) {
        this.tvWordNumber = tvWordNumber;
        this.etNoteContent = etNoteContent;
        this.mCallback = callback;
    }

    public TextWatchNum(TextView tvWordNumber, EditText etNoteContent) {
        this.tvWordNumber = tvWordNumber;
        this.etNoteContent = etNoteContent;
    }

    private int selectionStart;
    private int selectionEnd;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Kept so that afterTextChanged, which runs after this method, can compare its length with
        // num.
        wordNum = s;
        if (mCallback != null) {
            mCallback.callback(0, true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        int length = TextUtils.isEmpty(s) ? 0 : s.length();
        tvWordNumber.setText(length + "/500");
        selectionStart = etNoteContent.getSelectionStart();
        selectionEnd = etNoteContent.getSelectionEnd();
        if (wordNum.length() > num) {
            // Example: with 501 characters and the cursor at 501, range 500 to 501 is deleted and
            // the cursor moves back to 500.
            s.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionStart - 1;
            etNoteContent.setText(s);
            etNoteContent.setSelection(tempSelection);
        }
    }
}
