/*
 * Makes a dialog fragment's content view come from a view binding that the subclass inflates, and
 * keeps that binding for later access.
 */
package com.evsatro.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

/**
 * DialogFragment whose view is a view binding: the subclass inflates it in getViewBinding and sets
 * it up in onViewCreated.
 */
public abstract class BaseDialogViewBindFragment<T extends ViewBinding> extends DialogFragment {

    private T binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = getViewBinding(inflater, container);
        // The binding's root becomes the fragment's view and so the dialog's content.
        return binding.getRoot();
    }

    /**
     * Null until onCreateView has run; after that it holds the binding from the latest call.
     */
    public T getBinding() {
        return binding;
    }

    protected abstract T getViewBinding(LayoutInflater inflater, ViewGroup container);
}
