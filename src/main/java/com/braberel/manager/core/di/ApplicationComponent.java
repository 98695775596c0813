/*
 * Root Dagger graph, scoped @Singleton and created once in the application's onCreate. It injects
 * the base activity and base fragment. It also hands out builders for feature subcomponents, which
 * see all bindings of the two listed modules plus their own.
 */
package com.braberel.manager.core.di;

import com.braberel.manager.app.BaseActivity;
import com.braberel.manager.app.BaseFragment;

import javax.inject.Singleton;

import dagger.Component;

/**
 * 应用的依赖注入图；各功能页面通过子组件注入自己的 ViewModel。
 */
@Singleton
@Component(modules = {ApplicationModule.class, ViewModelModule.class})
public interface ApplicationComponent {

    void inject(BaseActivity activity);

    void inject(BaseFragment fragment);

    FindPassWordComponent.Builder findPassWordComponet();

    DeviceWarningListComponent.Builder deviceWarningListComponent();

    DeviceWarningConfirmComponent.Builder deviceWarningConfirmComponent();

    SwitchAddressComponent.Builder switchAddressComponent();
}
