package com.evrelin.common.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.BarUtils;
import com.evrelin.commonui.dialog.LoadingDialog;

/**
 * Base of the app's screens. {@code VM} is created with {@link ViewModelProvider} and {@code VB}
 * is inflated from the binding class's static {@code inflate(LayoutInflater)}; both come from the
 * type arguments the subclass gives.
 * <p>
 * In {@link #onCreate} the hooks run in this order: {@link #initData()} (read the intent, set up
 * state), {@link #initViews(Bundle)} (which calls {@link #initViews()} unless overridden),
 * {@link #addObserve()} (observe the view model), {@link #loadData()} (start requests).
 * <p>
 * Java, so that Kotlin subclasses may use both {@code mBinding} and {@code getMBinding()}, and
 * Java ones the fields {@code mBinding}, {@code mViewModel}, {@code context}.
 */
public abstract class BaseActivity<VM extends BaseViewModel, VB extends ViewBinding> extends AppCompatActivity {

    public final String TAG = getClass().getSimpleName();

    public VM mViewModel;

    public VB mBinding;

    /** This activity, as a Context. */
    public Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The title bars pad themselves by the status bar height, so content is drawn behind a
        // transparent status bar with dark icons.
        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);
        mBinding = TypeArguments.inflate(TypeArguments.of(getClass(), BaseActivity.class, 1), getLayoutInflater());
        setContentView(mBinding.getRoot());
        mViewModel = createViewModel();
        registerDefUIChange();
        initData();
        initViews(savedInstanceState);
        addObserve();
        loadData();
    }

    @SuppressWarnings("unchecked")
    private VM createViewModel() {
        Class<? extends BaseViewModel> vmClass =
                (Class<? extends BaseViewModel>) TypeArguments.of(getClass(), BaseActivity.class, 0);
        return (VM) new ViewModelProvider(this).get(vmClass);
    }

    private void registerDefUIChange() {
        mViewModel.getDefUI().getShowDialog().observe(this, s -> showLoading());
        mViewModel.getDefUI().getDismissDialog().observe(this, s -> dismissLoading());
    }

    /**
     * Reads the intent and sets up state; runs before the views are set up.
     */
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

    /**
     * Observes the view model's LiveData; runs after the views are set up.
     */
    protected void addObserve() {
    }

    /**
     * Starts loading the screen's data; runs last.
     */
    protected void loadData() {
    }

    /**
     * Shows the loading dialog; the view model asks for it through {@code defUI.showDialog}.
     */
    public void showLoading() {
        LoadingDialog.showLoading(this);
    }

    /**
     * Dismisses the loading dialog; the view model asks for it through {@code defUI.dismissDialog}.
     */
    public void dismissLoading() {
        LoadingDialog.dismissLoading();
    }

    /**
     * Sets the colour of the status bar's icons and text: dark when {@code isLightMode} (for a
     * light background), light otherwise.
     */
    public void setStatusBarColor(boolean isLightMode) {
        BarUtils.setStatusBarLightMode(this, isLightMode);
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

    public Context getContext() {
        return context;
    }
}
