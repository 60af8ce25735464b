/*
 * Lays out the Dagger component tree Hilt uses for the app. SingletonC is the root, with
 * ActivityRetainedC and ServiceC below it. ActivityC and ViewModelC sit below ActivityRetainedC,
 * FragmentC and ViewC below ActivityC, and ViewWithFragmentC below FragmentC. A parent gets each
 * child through a small builder module: the module's subcomponents attribute declares the child,
 * and its @Binds method exposes the child's Builder under Hilt's generic builder type. Hilt's
 * component managers fetch those builders through the entry-point interfaces the components
 * implement, then use the injector methods to fill fields in the app, the activities and the
 * service.
 */
package com.weltanix.pos;

import com.weltanix.pos.debug.DebugEntryActivity_GeneratedInjector;
import com.weltanix.pos.debug.DevSettingActivity_GeneratedInjector;
import com.weltanix.pos.debug.HotfixOrderActivity_GeneratedInjector;
import com.weltanix.pos.di.ApplicationModule;
import com.weltanix.pos.di.ViewModelModule;
import com.weltanix.pos.push.MqttService_GeneratedInjector;
import com.weltanix.pos.ui.GroupMealConsumeActivity_GeneratedInjector;
import com.weltanix.pos.ui.LoginActivity_GeneratedInjector;
import com.weltanix.pos.ui.NormalMainActivity_GeneratedInjector;
import com.weltanix.pos.ui.SplashActivity_GeneratedInjector;
import com.weltanix.pos.ui.WebViewActivity_GeneratedInjector;
import com.weltanix.pos.ui.activity.ScanActivity_GeneratedInjector;
import com.weltanix.pos.ui.activity.UsbAttachReceiverActivity_GeneratedInjector;
import com.weltanix.pos.viewmodel.LoginViewModel_HiltModules;
import com.weltanix.pos.viewmodel.NormalMainViewModel_HiltModules;
import com.weltanix.pos.viewmodel.OrderViewModel_HiltModules;
import com.weltanix.pos.viewmodel.PresentationViewModel_HiltModules;
import com.weltanix.pos.viewmodel.PrinterViewModel_HiltModules;
import com.weltanix.pos.viewmodel.QuickPayViewModel_HiltModules;
import com.weltanix.pos.viewmodel.ScaleViewModel_HiltModules;
import com.weltanix.pos.viewmodel.SettingViewModel_HiltModules;
import com.weltanix.pos.viewmodel.ShiftClassesViewModel_HiltModules;
import com.weltanix.pos.viewmodel.SplashViewModel_HiltModules;
import com.weltanix.pos.viewmodel.WebViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class App_HiltComponents {
  /**
   * The class is never instantiated; it only groups the nested component and module types.
   */
  private App_HiltComponents() {
  }

  /**
   * Listing ActivityRetainedC in subcomponents makes it a child of the component that installs
   * this module, which is SingletonC.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Maps the concrete Builder to Hilt's ActivityRetainedComponentBuilder type, so the
     * retained-component builder entry point on SingletonC can return it.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so every ActivityC is built under a retained component and can
   * see that component's bindings.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Makes ActivityC.Builder available as ActivityComponentBuilder for ActivityComponentManager.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * ViewModelC is also a child of ActivityRetainedC, a sibling of ActivityC rather than below it,
   * so ViewModels cannot depend on activity-level bindings.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Exposes ViewModelC.Builder under the type HiltViewModelFactory asks for.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so views get activity, retained and singleton bindings.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, placing FragmentC below the activity's component.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, so ViewWithFragmentC can reach fragment, activity, retained and
   * singleton bindings.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in SingletonC, so ServiceC sits directly under the root, with no retained or
   * activity component above it.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          ApplicationModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      SingletonComponent, GeneratedComponent {
  }

  /**
   * Can inject exactly the ten activity types in its implements clause. An activity not listed
   * here has no injector on this component. ActivityEntryPoint hands the activity Hilt's ViewModel
   * factory.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements DebugEntryActivity_GeneratedInjector,
      DevSettingActivity_GeneratedInjector, HotfixOrderActivity_GeneratedInjector,
      GroupMealConsumeActivity_GeneratedInjector, LoginActivity_GeneratedInjector,
      NormalMainActivity_GeneratedInjector, SplashActivity_GeneratedInjector,
      WebViewActivity_GeneratedInjector, ScanActivity_GeneratedInjector,
      UsbAttachReceiverActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // ActivityComponentManager obtains this through the builder entry point on ActivityRetainedC,
    // passes in the Activity, and builds one component for that activity.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Adds no bindings of its own; it provides the fragment ViewModel factory entry point and the
   * builder for views created inside fragments.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Reached by FragmentComponentManager through the entry point on ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * The eleven KeyModules name the ViewModels Hilt may create. HiltViewModelFactory checks these
   * keys to choose between building through ViewModelC and using the default factory. Adding a
   * ViewModel means adding its KeyModule here and its BindsModule in ViewModelC.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          NormalMainViewModel_HiltModules.KeyModule.class,
          OrderViewModel_HiltModules.KeyModule.class,
          PresentationViewModel_HiltModules.KeyModule.class,
          PrinterViewModel_HiltModules.KeyModule.class,
          QuickPayViewModel_HiltModules.KeyModule.class,
          ScaleViewModel_HiltModules.KeyModule.class,
          SettingViewModel_HiltModules.KeyModule.class,
          ShiftClassesViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          WebViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // SingletonC hands this builder out through the retained-component entry point.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * The BindsModules supply the ViewModel providers that the keys in ActivityRetainedC refer to,
   * and ViewModelModule adds the app's own ViewModel-scoped bindings.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          NormalMainViewModel_HiltModules.BindsModule.class,
          OrderViewModel_HiltModules.BindsModule.class,
          PresentationViewModel_HiltModules.BindsModule.class,
          PrinterViewModel_HiltModules.BindsModule.class,
          QuickPayViewModel_HiltModules.BindsModule.class,
          ScaleViewModel_HiltModules.BindsModule.class,
          SettingViewModel_HiltModules.BindsModule.class,
          ShiftClassesViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          ViewModelModule.class,
          WebViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // HiltViewModelFactory uses this builder to create a ViewModelC for each ViewModel it makes,
    // passing in that ViewModel's SavedStateHandle.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installs no modules, so views see only bindings inherited from ActivityC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Like ViewC, but placed under FragmentC, so it also sees fragment bindings.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fills MqttService's injected fields; with no modules, its bindings come from SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements MqttService_GeneratedInjector, ServiceComponent,
      GeneratedComponent {
    /**
     * ServiceComponentManager gets this builder through ServiceComponentBuilderEntryPoint on
     * SingletonC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
