/*
 * Base class for the French app variants. It extends the parent's list of consent-aware vendor
 * implementations with three more. It also binds the French implementations of the look-and-feel,
 * navigation, analytics and store factories into FactoryManager.
 */
package com.telritec.mobile.news.fr.app;

import com.telritec.mobile.news.app.AbstractBaseApplication;
import com.telritec.mobile.news.factory.impl.accessmanager.DefaultAccessManagerImpl;
import com.telritec.mobile.news.fr.factoryimpl.FRAnalyticsFactoryImpl;
import com.telritec.mobile.news.fr.factoryimpl.FRLookAndFeelImpl;
import com.telritec.mobile.news.fr.factoryimpl.FRNavigationFactoryImpl;
import com.telritec.mobile.news.fr.factoryimpl.FRStoreFactoryImpl;
import com.telritec.mobile.news.fr.sdk.TaboolaDidomiImpl;
import com.telritec.mobile.news.fr.sdk.WeboramaDidomiImpl;
import com.telritec.mobile.news.fr.sdk.XitiDidomiImpl;
import com.telritec.mobile.news.manager.FactoryManager;
import com.telritec.mobile.news.manager.didomi.IDidomi;

import java.util.ArrayList;

public abstract class AbstractFRApplication extends AbstractBaseApplication {

    @Override
    protected ArrayList<IDidomi> getDidomiImplementations() {
        // Starts from the parent's list so its entries are kept. The French vendors are appended
        // after them, in the order Xiti, Taboola, Weborama.
        ArrayList<IDidomi> didomiImplementations = super.getDidomiImplementations();
        didomiImplementations.add(new XitiDidomiImpl());
        didomiImplementations.add(new TaboolaDidomiImpl());
        didomiImplementations.add(new WeboramaDidomiImpl());
        return didomiImplementations;
    }

    /**
     * Registers classes, not instances, with FactoryManager. The access manager stays the shared
     * default implementation, and the other four factories get their French versions.
     */
    @Override
    protected void bindFactories() {

        /** Look and Feel Factory **/
        FactoryManager.setLookAndFeelFactory(FRLookAndFeelImpl.class);

        /** Navigation Factory **/
        FactoryManager.setNavigationFactory(FRNavigationFactoryImpl.class);

        /** Access Manager Factory **/
        FactoryManager.setAccessManagerFactory(DefaultAccessManagerImpl.class);

        /** Analytics Factory **/
        FactoryManager.setAnalyticsFactory(FRAnalyticsFactoryImpl.class);

        /** Store Factory **/
        FactoryManager.setAbstractStoreFactory(FRStoreFactoryImpl.class);
    }

}
