/*
 * Fragment counterpart of BaseVbActivity: the binding class comes from the type argument via
 * BindingTypes and is inflated by reflection in onCreateView, and the setup hooks run once the
 * view exists. Data-binding fragments override createBinding instead. Nothing here clears binding
 * when the view is destroyed.
 */
package com.dravelio.frame.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the view-binding fragments: inflates the binding the fragment names, then runs its hooks
 * in order: initViewModel (before the view), initBinding and loadData (once the view exists).
 */
public abstract class BaseVbFragment<VB extends ViewBinding> extends Fragment {

    protected VB binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Runs on every view creation, so a fragment returning from the back stack calls it again.
        initViewModel();
        return createBinding(inflater, container);
    }

    protected View createBinding(LayoutInflater inflater, ViewGroup container) {
        try {
            Class<VB> type = BindingTypes.find(getClass(), ViewBinding.class);
            // The three-argument inflate with attachToParent false, because the fragment framework
            // adds the view to the container.
            binding = type.cast(type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't inflate the binding of " + getClass().getName(), e);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onCreateView has set binding by now, so both hooks can use it.
        initBinding();
        loadData();
    }

    protected ViewModelProvider getViewModelProvider() {
        // Scoped to this fragment; a view model shared with the activity needs another provider.
        return new ViewModelProvider(this);
    }

    protected void initViewModel() {
    }

    protected abstract void initBinding();

    protected abstract void loadData();

    protected void setActionBar() {
    }
}
