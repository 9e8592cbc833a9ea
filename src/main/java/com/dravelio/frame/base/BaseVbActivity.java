/*
 * Base activity that builds its content from a view binding and drives its subclasses through
 * fixed hooks during onCreate. The binding type comes from the subclass's type argument via
 * BindingTypes and is inflated by reflection; data-binding subclasses override createBinding
 * instead. After the content is set, the status bar is coloured. The activity also owns a loading
 * dialog that is built lazily.
 */
package com.dravelio.frame.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dravelio.ring.bioRingo.R;

/**
 * Base of the view-binding screens: inflates the binding the screen names, then runs the screen's
 * hooks in order: initViewModel, initBinding, loadData.
 */
public abstract class BaseVbActivity<VB extends ViewBinding> extends AppCompatActivity {

    protected VB binding;
    private MaterialDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the content exists, so view models are ready for initBinding and for any
        // layout that reads them.
        initViewModel();
        setContentView(createBinding());
        // Runs after setContentView, once the window's decor view is set up.
        applyStatusBarColor(getWindow(), getStatusBarColor());
        initBinding();
        loadData();
    }

    /**
     * Inflates the screen's binding and returns its root. BaseDbActivity inflates by layout id.
     */
    protected View createBinding() {
        try {
            Class<VB> type = BindingTypes.find(getClass(), ViewBinding.class);
            // View binding classes have a static inflate(LayoutInflater), hence invoke with a null
            // receiver.
            binding = type.cast(type.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater()));
        } catch (ReflectiveOperationException e) {
            // Raised when no binding type argument is found or it lacks that inflate method;
            // onCreate then fails.
            throw new IllegalStateException("can't inflate the binding of " + getClass().getName(), e);
        }
        return binding.getRoot();
    }

    static void applyStatusBarColor(Window window, int color) {
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        // Existing flags are kept; only the light status bar bit is set or cleared.
        int flags = decor.getSystemUiVisibility();
        // Dark icons on a light bar, light icons on a dark one.
        boolean light = Color.luminance(color) > 0.5f;
        // White (luminance 1.0) sets the bit; pure red (about 0.21) clears it.
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Override to change the bar colour; the luminance test then picks the icon shade.
     */
    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.main);
    }

    protected ViewModelProvider getViewModelProvider() {
        // A new provider on each call, but scoped to this activity, so repeated calls return the
        // same view model instances.
        return new ViewModelProvider(this);
    }

    protected void initViewModel() {
    }

    protected abstract void initBinding();

    protected abstract void loadData();

    /**
     * Sets up the screen's title bar; screens that have one call it from initBinding.
     */
    protected void setActionBar() {
    }

    protected void showLoading() {
        if (loadingDialog == null) {
            // Built once on first use and reused; it is indeterminate and the user cannot cancel
            // it.
            loadingDialog = new MaterialDialog.Builder(this).progress(true, 0).cancelable(false).build();
        }
        loadingDialog.show();
    }

    protected void hideLoading() {
        // Does nothing when showLoading was never called.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
