/*
 * Declares a Dagger subcomponent for the address-switching list. Injecting
 * SwitchAddressListFragment resolves SwitchAddressRepository to its Network implementation. It
 * also makes SwitchAddressViewModel available in the ViewModel class map of this graph only.
 */
package com.braberel.manager.core.di;

import androidx.lifecycle.ViewModel;

import com.braberel.manager.ui.switchaddress.SwitchAddressListFragment;
import com.braberel.manager.ui.switchaddress.repository.SwitchAddressRepository;
import com.braberel.manager.ui.switchaddress.viewmodel.SwitchAddressViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.IntoMap;

/** 切换地址 */
@Subcomponent(modules = SwitchAddressComponent.SwitchAddressModule.class)
public interface SwitchAddressComponent {

    void inject(SwitchAddressListFragment fragment);

    @Subcomponent.Builder
    interface Builder {
        /**
         * Each build() gives a new subcomponent with its own unscoped bindings.
         */
        SwitchAddressComponent build();
    }

    @Module
    abstract class SwitchAddressModule {

        @Binds
        abstract SwitchAddressRepository repository(SwitchAddressRepository.Network network);

        @Binds
        @IntoMap
        @ViewModelKey(SwitchAddressViewModel.class)
        abstract ViewModel switchAddressViewModel(SwitchAddressViewModel viewModel);
    }
}
