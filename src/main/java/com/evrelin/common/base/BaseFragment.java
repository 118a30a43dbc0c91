package com.evrelin.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.evrelin.commonui.dialog.LoadingDialog;

/**
 * Base of the app's fragments, the counterpart of {@link BaseActivity}: {@code VB} is inflated
 * in {@link #onCreateView}, {@code VM} is created for this fragment, and once the view exists the
 * hooks run in the order {@link #initData()}, {@link #initViews(Bundle)}, {@link #addObserve()},
 * {@link #loadData()}. {@link #lazyLoadData()} runs once, on the first {@link #onResume()}, i.e.
 * when the fragment is first shown.
 */
public abstract class BaseFragment<VM extends BaseViewModel, VB extends ViewBinding> extends Fragment {

    public final String TAG = getClass().getSimpleName();

    public VM mViewModel;

    public VB mBinding;

    /** The host activity, set when the fragment is attached. */
    public Context mContext;

    private boolean mFirstResume = true;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = TypeArguments.inflate(TypeArguments.of(getClass(), BaseFragment.class, 1), inflater, container);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewModel = createViewModel();
        mViewModel.getDefUI().getShowDialog().observe(getViewLifecycleOwner(), s -> showLoading());
        mViewModel.getDefUI().getDismissDialog().observe(getViewLifecycleOwner(), s -> dismissLoading());
        initData();
        initViews(savedInstanceState);
        addObserve();
        loadData();
    }

    @SuppressWarnings("unchecked")
    private VM createViewModel() {
        Class<? extends BaseViewModel> vmClass =
                (Class<? extends BaseViewModel>) TypeArguments.of(getClass(), BaseFragment.class, 0);
        return (VM) new ViewModelProvider(this).get(vmClass);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mFirstResume) {
            mFirstResume = false;
            lazyLoadData();
        }
    }

    protected void initData() {
    }

    /**
     * Sets up the views. By default calls {@link #initViews()}.
     */
    protected void initViews(@Nullable Bundle savedInstanceState) {
        initViews();
    }

    protected void initViews() {
    }

    protected void addObserve() {
    }

    protected void loadData() {
    }

    /**
     * Loads data the first time the fragment is shown (first {@link #onResume()}).
     */
    protected void lazyLoadData() {
    }

    public void showLoading() {
        LoadingDialog.showLoading(requireActivity());
    }

    public void dismissLoading() {
        LoadingDialog.dismissLoading();
    }

    public VB getMBinding() {
        return mBinding;
    }

    public VM getMViewModel() {
        return mViewModel;
    }

    public String getTAG() {
        return TAG;
    }
}
