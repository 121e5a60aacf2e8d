/*
 * Routes implementation classes into the app's factory builders and keeps the resulting instances
 * in static fields. Each setter hands the class name to a builder's create method, then reads that
 * builder's getInstance back, so the field holds whatever the builder has after that call. init
 * installs the default navigation, look-and-feel, access manager, store, analytics and paywall ad
 * implementations in one pass. Calling a setter afterwards replaces just that entry. All state is
 * static and process-wide, so the most recent call for a given factory wins.
 */
package com.telritec.mobile.news.manager;

import com.telritec.mobile.news.factory.builder.AccessManagerFactory;
import com.telritec.mobile.news.factory.builder.AnalyticsFactory;
import com.telritec.mobile.news.factory.builder.BridgeKioskFactory;
import com.telritec.mobile.news.factory.builder.LookAndFeelFactory;
import com.telritec.mobile.news.factory.builder.NavigationFactory;
import com.telritec.mobile.news.factory.builder.PaywallAdFactory;
import com.telritec.mobile.news.factory.builder.PushManagerFactory;
import com.telritec.mobile.news.factory.builder.StoreFactory;
import com.telritec.mobile.news.factory.impl.accessmanager.DefaultAccessManagerImpl;
import com.telritec.mobile.news.factory.impl.analytics.DefaultAnalyticsFactoryImpl;
import com.telritec.mobile.news.factory.impl.lookandfeel.DefaultLookAndFeelImpl;
import com.telritec.mobile.news.factory.impl.navigation.DefaultNavigationFactoryImpl;
import com.telritec.mobile.news.factory.impl.paywallad.DefaultPaywallAdFactoryImpl;
import com.telritec.mobile.news.factory.impl.store.BEStoreFactoryImpl;
import com.telritec.mobile.news.factory.interfaces.IAccessManagerFactory;
import com.telritec.mobile.news.factory.interfaces.IAnalyticsFactory;
import com.telritec.mobile.news.factory.interfaces.ICxenseManagerFactory;
import com.telritec.mobile.news.factory.interfaces.IDataProviderFactory;
import com.telritec.mobile.news.factory.interfaces.ILookAndFeelFactory;
import com.telritec.mobile.news.factory.interfaces.INavigationFactory;
import com.telritec.mobile.news.factory.interfaces.IPaywallAdFactory;
import com.telritec.mobile.news.factory.interfaces.IStoreFactory;
import com.telritec.mobile.news.interfaces.manager.IBridgeKiosk;

public class FactoryManager {

    private static IDataProviderFactory sIDataProviderFactory;
    private static ICxenseManagerFactory sICxenseManagerFactory;
    private static INavigationFactory   sINavigationFactory;
    private static ILookAndFeelFactory  sILookAndFeelFactory;
    private static IAccessManagerFactory sIAccessManagerFactory;
    private static IStoreFactory        sIAbstractStoreFactory;
    private static IAnalyticsFactory    sIAnalyticsFactory;
    private static IPaywallAdFactory    sIPaywallAdFactory;

    /**
     * Filled by setUserManager; UserManager.getLoginToken reads the login token through the same
     * BridgeKioskFactory instance.
     */
    private static IBridgeKiosk sKioskFactory;

    /**
     * Covers six factories only; the kiosk bridge and the push manager are set solely through
     * setUserManager and setPushManagerFactory.
     */
    public static void init() {
        setNavigationFactory(DefaultNavigationFactoryImpl.class);
        setLookAndFeelFactory(DefaultLookAndFeelImpl.class);
        setAccessManagerFactory(DefaultAccessManagerImpl.class);
        setAbstractStoreFactory(BEStoreFactoryImpl.class);
        setAnalyticsFactory(DefaultAnalyticsFactoryImpl.class);
        setPaywallAdFactory(DefaultPaywallAdFactoryImpl.class);
    }

    public static void initFortConsent(){
    }

    public static void setNavigationFactory(Class impl) {
        // The order matters in every setter: reading getInstance before create would cache
        // whatever instance the builder held before this call.
        NavigationFactory.create(impl.getName());
        sINavigationFactory = NavigationFactory.getInstance();
    }

    public static void setLookAndFeelFactory(Class impl) {
        LookAndFeelFactory.create(impl.getName());
        sILookAndFeelFactory = LookAndFeelFactory.getInstance();
    }

    public static void setAccessManagerFactory(Class impl){
        AccessManagerFactory.create(impl.getName());
        sIAccessManagerFactory = AccessManagerFactory.getInstance();
    }

    public static void setAbstractStoreFactory(Class impl) {
        StoreFactory.create(impl.getName());
        sIAbstractStoreFactory = StoreFactory.getInstance();
    }

    public static void setAnalyticsFactory(Class impl) {
        AnalyticsFactory.create(impl.getName());
        sIAnalyticsFactory = AnalyticsFactory.getInstance();
    }

    public static void setPaywallAdFactory(Class impl) {
        PaywallAdFactory.create(impl.getName());
        sIPaywallAdFactory = PaywallAdFactory.getInstance();
    }

    public static void setUserManager(Class impl) {
        // Despite its name, this installs the kiosk bridge implementation through
        // BridgeKioskFactory and caches it in sKioskFactory.
        BridgeKioskFactory.create(impl.getName());
        sKioskFactory = BridgeKioskFactory.getInstance();
    }

    /**
     * Sets the push manager through PushManagerFactory.
     */
    public static void setPushManagerFactory(Class impl) {
        // Only create is called; unlike the other setters, no field in this class keeps the
        // resulting push manager.
        PushManagerFactory.create(impl.getName());
    }
}
