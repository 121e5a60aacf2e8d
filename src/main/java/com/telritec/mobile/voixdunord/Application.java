/*
 * Sets up the app by binding its look-and-feel, navigation and access-manager implementations in
 * FactoryManager. bindFactories calls the parent version first, so these three bindings are set
 * after anything the parent binds and are the last values for those slots.
 */
package com.telritec.mobile.voixdunord;

import com.telritec.mobile.news.factory.impl.accessmanager.RegisterWallAccessManagerImpl;
import com.telritec.mobile.news.fr.app.AbstractFRApplication;
import com.telritec.mobile.news.manager.FactoryManager;
import com.telritec.vdn.factoryimpl.VDNLookAndFeelImpl;
import com.telritec.vdn.factoryimpl.VDNNavigationFactoryImpl;

/**
 * Class representing the application.
 * <p>
 * This class is the first class launched in the application.
 *
 */
public class Application extends AbstractFRApplication {

    @Override
    protected void bindFactories() {
        super.bindFactories();
        FactoryManager.setLookAndFeelFactory(VDNLookAndFeelImpl.class);
        FactoryManager.setNavigationFactory(VDNNavigationFactoryImpl.class);
        FactoryManager.setAccessManagerFactory(RegisterWallAccessManagerImpl.class);
    }
}
