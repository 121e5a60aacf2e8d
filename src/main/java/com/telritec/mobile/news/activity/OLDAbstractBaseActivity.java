package com.telritec.mobile.news.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.telritec.mobile.common.entity.NavigationActivityType;
import com.telritec.mobile.common.helper.AppHelper;
import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.common.helper.ui.ActivityHelper;
import com.telritec.mobile.common.helper.ui.DrawableHelper;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.app.AppManager;
import com.telritec.mobile.news.factory.builder.AnalyticsFactory;
import com.telritec.mobile.news.helper.ui.ToolbarHelper;
import com.telritec.mobile.news.helper.ui.UserMessageHelper;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Classe de base pour toutes les activités. Cette classe permet la layout des différentes local.
 * Par ailleurs, elle permet de configurer certaines aspects visuelles des activités.
 */
public abstract class OLDAbstractBaseActivity extends AppCompatActivity {
  /**
   * Constant LOG_TAG
   */
  public static String TAG = "OLDAbstractBaseActivity";

  /**
   * ViewFlipper show content view
   */
  public static final int VIEW_FLIPPER__CONTENT = 0;

  /**
   * ViewFlipper show loading view
   */
  public static final int VIEW_FLIPPER__LOADING = 1;

  /**
   * ViewFlipper show error view
   */
  public static final int VIEW_FLIPPER__ERROR = 2;

  /**
   * Local de lancement de l'application
   */
  private static Locale mLocale;

  /**
   * StageInfo: go to Mode & Version version changes
   */
  private static boolean sShowStageInfo = true;

  /**
   * Toolbar
   */
  protected Toolbar mToolbar;

  /**
   * ViewFlipper principal de l'activité
   */
  private ViewFlipper mViewFlipper;

  /**
   * AppBarLayout
   */
  private AppBarLayout mAppBarLayout;

  /**
   * Container parent du contenu
   */
  protected ViewGroup mViewMainContent;

  /**
   * TextView that show DEV mode, hidden on long click
   */
  private TextView mTextViewStageInfo;

  // LIFECYCLE --------------------------------------------------------------------------------- \\

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Défini la base de l'activité actuel
    if (!isActivityPopup()) {
      // Popups skip the shared layout, so the views found below may be null for them. The null
      // checks on the flipper and content container, and the popup guards around the drawer and
      // stage banner, depend on this.
      setContentView(R.layout.activity_abstract_base);
    }

    mToolbar = (Toolbar) findViewById(R.id.toolbar);
    mAppBarLayout = (AppBarLayout) findViewById(R.id.appBarLayout);
    mViewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper_base);
    mViewMainContent = (ViewGroup) findViewById(R.id.content_main);
    mTextViewStageInfo = (TextView) findViewById(R.id.textView_stage_info);

    // Definir le local par défaut de l'application
    mLocale = AppConfigurator.getLocale();

    // Lancement de l'application
    AppManager.startup(this,
        canDisplayDidomi(),
        canInitializedStartup());
    // EventBus rejects a registered object without a @Subscribe method; onMessageEvent meets that.
    // The matching unregister is in onDestroy.
    EventBus.getDefault().register(this);
    // Must run after mTextViewStageInfo is looked up above.
    showStageInformation();

    // Check portrait mode on smartphone
    if (lockScreenOrientation()) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    // Définition de la toolbar
    setSupportActionBar(mToolbar);

    // Verrouiller le menu si nous ne sommes pas dans un popup
    if (!isActivityPopup()) {
      // Non-popup activities start with the drawer locked closed; a subclass calls showMenu(true)
      // to allow it.
      showMenu(false);
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  protected void onDestroy() {
    // Unregistered before super so no event reaches an activity being destroyed.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (android.R.id.home == item.getItemId()) {
      // The toolbar home button goes through onBackPressed so it gets the same exit animation.
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onBackPressed() {
    // finish() comes first, then the exit animation. The branches mirror startActivity(Intent,
    // NavigationActivityType): PUSH leaves to the right, MENU to the bottom, anything else fades.
    finish();
    if (NavigationActivityType.PUSH == getNavigationActivityType()) {
      ActivityHelper.animExitToRight(this);
    } else if (NavigationActivityType.MENU == getNavigationActivityType()) {
      ActivityHelper.animExitToBottom(this);
    } else {
      ActivityHelper.animExitFromFading(this);
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Stores the new intent so getIntent() returns it rather than the one the activity was created
    // with.
    setIntent(intent);
  }


  // --------------------------------------- INTERNAL -------------------------------------------- \\

  /**
   * <p>Permet de spécifier si l'on bloque l'orientation de l'écran où non sur l'activité.
   * Par défaut, l'orientation de l'écran est bloquée en portrait sur smartphone.</p>
   * <p>A spécifier dans vos activités.</p>
   *
   * @return retourne par défaut {@code true} sur smartphone hors popup adaptatif,
   * dans le cas contraire: {@code false}.
   */
  protected boolean lockScreenOrientation() {
    // Tablets and adaptive popups keep free rotation.
    return isSmartphone() && !isActivityAdaptivePopup();
  }

  /**
   * Hide the status bar +  menu + navigation
   */
  protected void hideStatusBar() {
    // Stop the drawer layout from fitting the system windows.
    DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
    drawerLayout.setFitsSystemWindows(false);

    // Same for the coordinator layout
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
    coordinatorLayout.setFitsSystemWindows(false);
  }

  /**
   * Show the status bar + menu + navigation
   */
  protected void showStatusBar() {
    // Make the drawer layout fit the system windows.
    DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
    drawerLayout.setFitsSystemWindows(true);

    // Same for the coordinator layout
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
    coordinatorLayout.setFitsSystemWindows(true);
  }

  /**
   * Retourne si l'on possède un smartphone.
   *
   * @return si l'on possède un smartphone.
   */
  protected boolean isSmartphone() {
    return !isTablet();
  }

  /**
   * Retourne si l'on possède une tablette.
   *
   * @return si l'on possède une tablette.
   */
  protected boolean isTablet() {
    return AppHelper.isTablet(this);
  }

  /**
   * Retourne si l'appareil est en protrait
   *
   * @return {@code true} si l'appareil est en protrait. {@code false} dans le cas contraire.
   */
  protected boolean isPortrait() {
    return !isLandscape();
  }

  /**
   * Retourne si l'appareil est en landscape
   *
   * @return {@code true} si l'appareil est en landscape. {@code false} dans le cas contraire.
   */
  protected boolean isLandscape() {
    return AppHelper.isLandscape(this);
  }

  /**
   * Retourne si l'on possède une connexion réseau.
   *
   * @return {@code true} si l'on possède une connexion réseau. {@code false} dans le cas contraire.
   */
  protected boolean isNetworkConnection() {
    return AppHelper.isNetworkConnection(getActivity());
  }

  /**
   * Permet de retourner le local de l'application.
   *
   * @return le local de l'application.
   */
  protected Locale getLocale() {
    // Static, so it holds the locale read by the most recently created activity.
    return mLocale;
  }

  /**
   * Lance l'activité demandée avec une animation défini via le type de sollicitation de la page appelle.
   *
   * @param intent               l'intent de la seconde activité.
   * @param navigationActivityType type de naviguation pour la seconde activité par rapport à l'activité appellante.
   */
  public void startActivity(Intent intent, NavigationActivityType navigationActivityType) {
    // The animation is chosen after starting, by navigation type; onBackPressed plays the matching
    // exit.
    super.startActivity(intent);
    if (NavigationActivityType.PUSH == navigationActivityType) {
      ActivityHelper.animEnterFromRight(this);
    } else if (NavigationActivityType.MENU == navigationActivityType) {
      ActivityHelper.animEnterFromBottom(this);
    } else {
      ActivityHelper.animEnterFromFading(this);
    }
  }

  /**
   * Permet d'ajouter la vue principale dans {@link #mViewMainContent}.
   *
   * @param layoutId layout de la vue principal.
   */
  protected void setMainView(int layoutId) {
    if (null != mViewMainContent) {
      // Index 0 places the main view before any child already in the container. Nothing happens
      // when the container is absent.
      mViewMainContent.addView(APIUpgradeHelper.inflate(getLayoutInflater(),
          layoutId,
          false), 0);
    }
  }

  /**
   * Permet d'afficher la vue contenant un contenu spécifique.
   *
   * @see #displayLoadingView()
   * @see #displayNetworkErrorView()
   * @see #displayInfoView(int, int, View.OnClickListener)
   */
  public void displayContentView() {
    if (null != mViewFlipper) {
      // The VIEW_FLIPPER__ constants must match the child order of the flipper in the layout.
      mViewFlipper.setDisplayedChild(VIEW_FLIPPER__CONTENT);
    }
  }

  /**
   * Permet d'afficher la vue affichant un chargement du contenu principal.
   *
   * @see #displayContentView()
   * @see #displayNetworkErrorView()
   * @see #displayInfoView(int, int, View.OnClickListener)
   */
  public void displayLoadingView() {
    if (null != mViewFlipper) {
      mViewFlipper.setDisplayedChild(VIEW_FLIPPER__LOADING);
    }
  }

  /**
   * Permet d'afficher la vue contenant une information pour retour à une action réseau.
   *
   * @see #displayContentView()
   * @see #displayLoadingView()
   * @see #displayInfoView(int, int, View.OnClickListener)
   */
  public void displayNetworkErrorView() {
    // Affichage de la vue d'erreur pour se reconnecter
    displayInfoView(R.string.abstractSection__no_connection, R.string.abstractBaseActivity_internet_button, new OnReloadContentClickListener());
  }

  /**
   * Définition du texte et du listener lors de l'affichage de la vue.
   *
   * @param textId          id de la vue contenant le texte.
   * @param buttonTextId    id de la vue contenant le bouton.
   * @param onClickListener listener pour le bouton.
   * @see #displayContentView()
   * @see #displayLoadingView()
   * @see #displayNetworkErrorView()
   */
  public void displayInfoView(int textId,
                              int buttonTextId,
                              View.OnClickListener onClickListener) {
    if (null != mViewFlipper) {
      // Définition de la vue d'erreur
      mViewFlipper.setDisplayedChild(VIEW_FLIPPER__ERROR);
      // Text and button are looked up inside the error child itself.
      TextView errorView = (TextView) mViewFlipper.getChildAt(VIEW_FLIPPER__ERROR).findViewById(R.id.textView_error);
      errorView.setText(getString(textId));

      // Vérifier la présence du bouton
      if (0 != buttonTextId && null != onClickListener) {
        // Affichage de la vue
        Button buttonErrorView = (Button) mViewFlipper.getChildAt(VIEW_FLIPPER__ERROR).findViewById(R.id.button_error);
        // Reached only with a non-zero text id and a listener. Without both, the button keeps
        // whatever visibility, text and listener it had.
        buttonErrorView.setVisibility(View.VISIBLE);
        buttonErrorView.setText(getString(buttonTextId));
        buttonErrorView.setOnClickListener(onClickListener);
      }
    }
  }

  /**
   * Définition du listener du bouton de la vue erreur.
   */
  private class OnReloadContentClickListener implements View.OnClickListener {
    /**
     * Callback réalisant le rafraichissement de la section.
     */
    @Override
    public void onClick(View v) {
      // Retry hands off to onNetworkAvailable(), empty here, so the reload must come from a
      // subclass.
      onNetworkAvailable();
    }
  }

  /**
   * Permet d'afficher la barre de menu. Ne fait rien par défaut.
   */
  public void showToolbar() {
  }

  /**
   * Permet de cacher la barre de menu. Ne fait rien par défaut.
   *
   * @see #showToolbar()
   */
  public void hideToolbar(boolean alwaysHide) {
  }

  /**
   * Permet d'ajouter la "facet toolbar": barre de produit et barre de rubrique.
   */
  public void drawFacetToolbar() {
    ToolbarHelper.drawFacetToolbar(this, mAppBarLayout, mToolbar, getSupportActionBar());
  }

  /**
   * Enable or disable menu in TabBar application
   *
   * @param enable
   */
  protected void showMenu(boolean enable) {
    DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
    // Locked closed, the drawer cannot be opened by the user; unlocked restores normal opening.
    drawerLayout.setDrawerLockMode(enable ? DrawerLayout.LOCK_MODE_UNLOCKED :
        DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
  }

  /**
   * Tint icon menu.
   *
   * @param menuItem Icon menu Item
   * @param color    color to tint icon
   */
  protected void tintMenuItem(MenuItem menuItem, @ColorInt int color) {
    DrawableHelper.tintMenuItem(this, menuItem, color, R.color.toolbar__bgColor__menuItem);
  }

  // --------------------------------------- USER MESSAGE ---------------------------------------- \\

  /**
   * Affiche un message d'information à l'utilisateur (toast en popup, snackbar sinon).
   */
  public void showUserInfo(@StringRes int messageId) {
    if (isActivityPopup()) {
      UserMessageHelper.showToastUserInfo(this, messageId);
    } else {
      UserMessageHelper.showSnackBarInfo(this, messageId);
    }
  }

  /**
   * Permet d'afficher un toast indiquant que l'action s'annule de part un problème réseau.
   */
  public void showUserNetworkError() {
    // Outside popups, no message is shown.
    if (isActivityPopup()) {
      UserMessageHelper.showToastNetworkError(this);
    }
  }

  // --------------------------- MISE A JOUR PAR LES ACTIVITES MERES ----------------------------- \\

  /**
   * Permet d'afficher automatiquement le bouton "home" dans le menu en haut à gauche.
   *
   * @param show si l'on doit afficher le bouton "home"
   */
  protected void setHomeAsUpEnabled(boolean show) {
    if (null != getSupportActionBar()) {
      // getSupportActionBar() is null until a toolbar is set, and this call then does nothing.
      getSupportActionBar().setDisplayHomeAsUpEnabled(show);
    }
  }

  /**
   * Récupération de l'activité actuelle (de la forme "this")
   *
   * @return L'activité actuelle
   */
  protected AppCompatActivity getActivity() {
    return this;
  }

  /**
   * Show some informations about stage like version and testing modes
   */
  private void showStageInformation() {
    // All seven flags are read before the guard. The banner appears only outside popups, while
    // sShowStageInfo is set, and when at least one flag is on.
    boolean isStageDPI = com.telritec.mobile.news.helper.app.AppHelper.isStageDPI(getActivity());
    boolean isStageReplica = com.telritec.mobile.news.helper.app.AppHelper.isStageReplica(getActivity());
    boolean isStageSSO = com.telritec.mobile.news.helper.app.AppHelper.isStageSSO(getActivity());
    boolean isStageWallytags = com.telritec.mobile.news.helper.app.AppHelper.isStageWallytags(getActivity());
    boolean isStageDFP = com.telritec.mobile.news.helper.app.AppHelper.isStageDFP(getActivity());
    boolean isGoogleAdsEnabled = com.telritec.mobile.news.helper.app.AppHelper.isGoogleAdsTestingEnabled(getActivity());
    boolean isViewPayTestingEnabled = com.telritec.mobile.news.helper.app.AppHelper.isViewPayTestingEnabled(getActivity());
    if (sShowStageInfo && !isActivityPopup() && (isStageDPI || isStageReplica || isStageSSO || isStageWallytags || isStageDFP || isGoogleAdsEnabled || isViewPayTestingEnabled)) {
      // Information generales
      try {
        PackageInfo packageInfo = getActivity().getPackageManager().
            getPackageInfo(getActivity().getPackageName(), 0);
        // E.g. versionName 3.2 and versionCode 320 give "3.2 (320)".
        String version = String.format("%s (%s)",
            packageInfo.versionName,
            packageInfo.versionCode);

        // Version + build information
        String informations = String
            .format("<b>Exampleco:</b> DPI: %s | Replica: %s | SSO: %s | Wally-Tags: %s<br/><b>Publicité:</b> DFP: %s | Google Ads: %s | ViewPay: %s",
                isStageDPI ? "on" : "off",
                isStageReplica ? "on" : "off",
                isStageSSO ? "on" : "off",
                isStageWallytags ? "on" : "off",
                isStageDFP ? "on" : "off",
                isGoogleAdsEnabled ? "on" : "off",
                isViewPayTestingEnabled ? "on" : "off");

        String text = String.format("%s<br/>%s", version, informations);
        // Html.fromHtml renders the <b> and <br/> tags as bold text and line breaks.
        mTextViewStageInfo.setText(Html.fromHtml(text));
        mTextViewStageInfo.setVisibility(View.VISIBLE);
        mTextViewStageInfo.setOnLongClickListener(new View.OnLongClickListener() {
          @Override
          public boolean onLongClick(View v) {
            // Static, so one long press hides the banner in every activity created later in this
            // process.
            sShowStageInfo = false;
            mTextViewStageInfo.setVisibility(View.GONE);
            return true;
          }
        });
      } catch (PackageManager.NameNotFoundException e) {
        Log.e(TAG, e.getMessage());
      }
    }
  }

  // ------------------------------------ EVENTS RECEIVER ---------------------------------------- \\

  @Subscribe
  public void onMessageEvent(Object event) {

  }

  /**
   * Provide latest {@link NavigationActivityType} from activity
   *
   * @return
   */
  protected abstract NavigationActivityType getNavigationActivityType();

  /**
   * Provide latest {@link Toolbar} from the activity
   *
   * @return
   */
  protected Toolbar getToolbar() {
    return null;
  }

  /**
   * Callback lors d'une notification de la présence d'un réseau fonctionnel.
   */
  protected void onNetworkAvailable() {
  }

  // ---------------------------------------- TO OVERRIDE ---------------------------------------- \\

  /**
   * Permet de tracer une vue GA.
   */
  public void trackGAView(@StringRes int trackId) {
    AnalyticsFactory.getInstance().trackGAView(this, trackId);
  }

  /**
   * Permet de tracer un custom.
   *
   * @param resId identifiant du custom.
   */
  public void trackFirebaseEvent(@StringRes int resId, Bundle ids) {
    // Resolves the string resource to the event key, then uses the String overload.
    trackFirebaseEvent(getString(resId), ids);
  }

  /**
   * Permet de tracer un custom.
   *
   * @param key identifiant de event.
   */
  protected void trackFirebaseEvent(String key, Bundle ids) {
    AnalyticsFactory.getInstance().trackFirebaseEvent(this, key, ids);
  }

  /**
   * Tracking Custom
   *
   * @param name
   */
  @CallSuper
  public void trackCustom(String name) {
    // Overrides must call super so the tracking call still happens.
    AnalyticsFactory.getInstance().trackCustom(this, name);
  }

  /**
   * Permet de savoir si l'on autorise la barre de menu à se cacher au scroll. Par défaut, cette
   * action est désactivée.
   *
   * @return par défaut {@code false} si l'on n'accepte pas le hide de la barre de menu.
   * @see #showToolbar()
   * @see #hideToolbar(boolean)
   */
  protected boolean canHideToolbar() {
    return false;
  }

  /**
   * Permet de savoir si l'on doit réaliser le startup de l'application. Par défaut, cette action
   * est active.
   *
   * @return par défaut {@code true} si l'on autorise le startup de l'application.
   */
  protected boolean canInitializedStartup() {
    // Passed to AppManager.startup on every onCreate.
    return true;
  }

  /**
   * Indicating if the activity activity is a popup
   */
  protected boolean isActivityPopup() {
    // Popups skip the shared layout in onCreate, keep no drawer lock or stage banner, and show
    // user messages as toasts.
    return false;
  }

  /**
   * Indicating if the activity is an adaptive popup
   */
  protected boolean isActivityAdaptivePopup() {
    // Adaptive popups are exempt from the phone portrait lock.
    return false;
  }

  /**
   * Allows to say if the activity can display the didomi notification. By default this feature is enable.
   */
  protected boolean canDisplayDidomi() {
    return true;
  }

  /**
   * Callback when the testing mode is enabled
   */
  protected void onTestingModeEnabled() {
  }
}
