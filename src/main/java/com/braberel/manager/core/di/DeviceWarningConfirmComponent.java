/*
 * Dagger subcomponent for the device warning detail and handling screens. It injects both
 * activities and binds the warning repository to its network implementation. It adds the confirm
 * and detail ViewModels to the multibound ViewModel map, keyed by their classes. It is built
 * through the root component's deviceWarningConfirmComponent builder, so the root bindings are
 * visible here too.
 */
package com.braberel.manager.core.di;

import androidx.lifecycle.ViewModel;

import com.braberel.manager.ui.devicewarning.DeviceWarningDealActivity;
import com.braberel.manager.ui.devicewarning.DeviceWarningDetailActivity;
import com.braberel.manager.ui.devicewarning.repository.DeviceWarningRepository;
import com.braberel.manager.ui.devicewarning.viewmodel.DeviceWarningConfirmViewModel;
import com.braberel.manager.ui.devicewarning.viewmodel.DeviceWarningDetailViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.IntoMap;

/** 设备告警详情与处理 */
@Subcomponent(modules = DeviceWarningConfirmComponent.DeviceWarningConfirmModule.class)
public interface DeviceWarningConfirmComponent {

    void inject(DeviceWarningDealActivity activity);

    void inject(DeviceWarningDetailActivity activity);

    @Subcomponent.Builder
    interface Builder {
        DeviceWarningConfirmComponent build();
    }

    @Module
    abstract class DeviceWarningConfirmModule {

        /**
         * This binding lives in the subcomponent rather than the root, so every subcomponent that
         * needs the repository declares its own.
         */
        @Binds
        abstract DeviceWarningRepository repository(DeviceWarningRepository.Network network);

        /**
         * IntoMap with ViewModelKey adds this ViewModel under its own class. Two bindings for the
         * same class key in one graph are a Dagger error.
         */
        @Binds
        @IntoMap
        @ViewModelKey(DeviceWarningConfirmViewModel.class)
        abstract ViewModel deviceWarningConfirmViewModel(DeviceWarningConfirmViewModel viewModel);

        @Binds
        @IntoMap
        @ViewModelKey(DeviceWarningDetailViewModel.class)
        abstract ViewModel deviceWarningDetailViewModel(DeviceWarningDetailViewModel viewModel);
    }
}
