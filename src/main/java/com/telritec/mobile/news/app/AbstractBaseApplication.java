package com.telritec.mobile.news.app;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.telritec.mobile.news.factory.builder.AccessManagerFactory;
import com.telritec.mobile.news.manager.RegisterWallManager;
import com.telritec.mobile.news.manager.didomi.DidomiManager;
import com.telritec.mobile.news.manager.didomi.IDidomi;
import com.telritec.mobile.news.manager.didomi.sdk.AirshipDidomiImpl;
import com.telritec.mobile.news.manager.didomi.sdk.CxenseDidomiImpl;
import com.telritec.mobile.news.manager.didomi.sdk.FacebookDidomiImpl;
import com.telritec.mobile.news.manager.didomi.sdk.GoogleDidomiImpl;
import com.telritec.mobile.news.manager.didomi.sdk.TwitterDidomiImpl;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;

/**
 * Base application. Subclasses bind their own factories, called once during onCreate.
 */
public abstract class AbstractBaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Implicit vectorDrawable all view
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Security provider update. If Play services is missing or needs repair, the error is
        // ignored and startup continues with the current provider.
        try {
            // Update the security provider
            ProviderInstaller.installIfNeeded(this);
        } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            // Ignored
        }
        FirebaseApp.initializeApp(this);
        // Chargement du fichier de configuration
        AppManager.loadConfiguration(this);

        // Implementations are registered before initialize is called.
        DidomiManager.getInstance().setFactories(this, getDidomiImplementations());
        DidomiManager.getInstance().initialize(this);

        // Pre chargement des managers afin qu'il soit predisposer
        AppManager.loadManagers(this);

        // Pre chargement des librairiries afin qu'elle soit predisposer
        AppManager.loadLibraries(this);

        // Chargement des factories de l'application
        bindFactories();

        // Chargement des custom factories de l'application
        AppManager.loadCustomFactories(this);

        // Chargement de la config du registerWall
        if (AccessManagerFactory.getInstance().hasRegisterWall()) {
            // Runs after bindFactories and the custom factories, since it queries
            // AccessManagerFactory.
            RegisterWallManager.getInstance().initConfig(this);
        }

        // Proceed to libs and custom upgrades
        AppManager.doUpgrades(this);

        // Define from conf if required resets version application / libs version
        AppManager.doResets(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext, before onCreate, so that classes in secondary dex files
        // can be loaded by the startup code.
        MultiDex.install(this);
    }

    /**
     * Methode permettant de lier l'ensemble des factories de l'application
     */
    protected abstract void bindFactories();

    /*
     * Didomi
     */

    protected ArrayList<IDidomi> getDidomiImplementations() {
        // Overridable. The list order is the order in which the implementations are passed to
        // DidomiManager.
        ArrayList<IDidomi> list = new ArrayList<>();
        list.add(new FacebookDidomiImpl(this));
        list.add(new AirshipDidomiImpl());
        list.add(new CxenseDidomiImpl());
        list.add(new GoogleDidomiImpl());
        list.add(new TwitterDidomiImpl());
        return list;
    }


}
