package com.evrelin.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the app's dialog fragments: {@code VB} is inflated from the type argument, {@code VM} is
 * created for the dialog, then {@link #initViews(Bundle)} sets the views up. The dialog reports its
 * result to the {@link OnDialogListener} given with {@link #setListener}.
 */
public abstract class BaseDialogFragment<VM extends BaseViewModel, VB extends ViewBinding> extends DialogFragment {

    /**
     * Receives what the dialog confirms (its type depends on the dialog).
     */
    public interface OnDialogListener {
        void onConfirmClickListener(Object data);
    }

    public final String TAG = getClass().getSimpleName();

    public VM mViewModel;

    public VB mBinding;

    @Nullable
    protected OnDialogListener mDialogListener;

    public void setListener(@Nullable OnDialogListener listener) {
        mDialogListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = TypeArguments.inflate(TypeArguments.of(getClass(), BaseDialogFragment.class, 1), inflater, container);
        return mBinding.getRoot();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Class<? extends BaseViewModel> vmClass =
                (Class<? extends BaseViewModel>) TypeArguments.of(getClass(), BaseDialogFragment.class, 0);
        mViewModel = (VM) new ViewModelProvider(this).get(vmClass);
        initViews(savedInstanceState);
    }

    /**
     * Sets up the dialog's views.
     */
    protected void initViews(@Nullable Bundle savedInstanceState) {
    }

    public VB getMBinding() {
        return mBinding;
    }

    public VM getMViewModel() {
        return mViewModel;
    }
}
