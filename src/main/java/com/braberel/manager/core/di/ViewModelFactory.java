/*
 * Creates ViewModels for ViewModelProvider by looking up the requested class in a Dagger map of
 * ViewModel class to Provider. Each Provider call yields a fresh instance of an unscoped binding.
 * ViewModelProvider then keeps that instance in its store.
 */
package com.braberel.manager.core.di;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * 按注入图中登记的 ViewModel 创建实例；子组件登记的 ViewModel 由子组件注入的工厂创建。
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    @Inject
    ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Lookup uses the exact class object, so a subclass, or a class bound only in another
        // graph, is not found.
        Provider<ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            throw new IllegalArgumentException("Unknown ViewModel class " + modelClass.getName());
        }
        return (T) creator.get();
    }
}
