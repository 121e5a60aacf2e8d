package com.telritec.mobile.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.telritec.mobile.common.helper.ui.DrawableHelper;
import com.telritec.mobile.common.manager.FontManager;
import com.telritec.mobile.utils.R;

import java.util.ArrayList;
import java.util.List;

/**
 * TabBar
 */
public class TabBar {
  /**
   * Constant TABBAR_NOT_INITIALIZED
   */
  private static final int TABBAR_NOT_INITIALIZED = -2;

  /**
   * The constant mCurrentTabPosition, by default the value is set on constructor.
   */
  private static int mCurrentTabPosition = TABBAR_NOT_INITIALIZED;

  /**
   * Field mConfig
   */
  private Config mConfig;

  /**
   * Field mTabs
   */
  private final List<LinearLayoutCompat> mTabs = new ArrayList<>();

  /**
   * Context
   */
  private final Context mContext;

  /**
   * LayoutInflater
   */
  private final LayoutInflater mLayoutInflater;

  /**
   * ViewGroup tabbar
   */
  private ViewGroup mTabBar;

  /**
   * Instantiates a new TabBar.
   *
   * @param context the context
   * @param parent  the parent
   */
  public TabBar(Context context, ViewGroup parent) {
    mContext = context;
    mLayoutInflater = LayoutInflater.from(context);
    mConfig = new Config(context);

    setup(parent);
  }

  /**
   * Instantiates a new TabBar.
   *
   * @param context the context
   * @param config  the config
   * @param parent  the parent
   */
  public TabBar(Context context, Config config, ViewGroup parent) {
    // The delegated constructor already drew a bar with the default config. If the position was
    // still TABBAR_NOT_INITIALIZED, that setup kept it so, because it is also the default config's
    // defaultPosition. The second setup below can then apply this config's defaultPosition.
    this(context, parent);
    mConfig = config;

    // Replace the tab bar drawn with the default config
    parent.removeView(mTabBar);
    // Items must be added after construction, since drawing them reads mConfig.
    setup(parent);
  }

  /**
   * Add item.
   *
   * @param text     the text
   * @param resource the resource
   * @param tooltip  the tooltip
   */
  public void addItem(String text, @DrawableRes int resource, View.OnClickListener tooltip) {
    addItem(text, resource, tooltip, null);
  }

  /**
   * Add item.
   *
   * @param text          the text
   * @param resource      the resource
   * @param tooltip       the tooltip
   * @param customRequest the custom request
   */
  public void addItem(String text, @DrawableRes int resource, View.OnClickListener tooltip,
                      Object customRequest) {
    LinearLayoutCompat tabContainer = mTabBar.findViewById(R.id.container_tabs);
    // Add Element in list
    LinearLayoutCompat item = (LinearLayoutCompat) mLayoutInflater.inflate(R.layout.item_tabbar,
        tabContainer, false);
    // The position tag is the index at insertion, so tabs are numbered 0..n-1 in add order. Clicks
    // and selection compare against it.
    item.setTag(R.id.TAG_1, mTabs.size());
    item.setTag(R.id.TAG_2, customRequest);

    // Colors for label and icon are fixed here from mConfig and the current position.
    drawItem(item, text, resource, tooltip);
    mTabs.add(item);
  }

  /**
   * Show.
   */
  public void show() {
    LinearLayoutCompat tabContainer = mTabBar.findViewById(R.id.container_tabs);

    // Add tabs to the container
    for (View tab : mTabs) {
      // Call once, after all items are added. Each tab is attached here, and ViewGroup.addView
      // throws for a view that already has a parent.
      tabContainer.addView(tab);
    }
  }

  /*
   * Refresh
   */
  public void refresh() {
    for (ViewGroup tab : mTabs) {
      refreshTab(tab);
    }
  }

  /**
   * Reset.
   */
  public void reset() {
    // The position is static and shared by every TabBar. Resetting it lets the next setup apply
    // its config's defaultPosition.
    mCurrentTabPosition = TABBAR_NOT_INITIALIZED;
  }

  /**
   * Sets current tab.
   *
   * @param position the position
   * @param refresh  the refresh
   */
  public void setCurrentTab(int position, boolean refresh) {
    // The position holds only during this refresh and ends as NO_POSITION. Setup then does not
    // reapply a default, and a later refresh() shows no tab selected until a click stores a new
    // one. With refresh false the call has no visible effect.
    mCurrentTabPosition = position;
    if (refresh) {
      refresh();
    }
    mCurrentTabPosition = Config.NO_POSITION;
  }

  /**
   * Size int.
   *
   * @return the int
   */
  public int size() {
    return mTabs.size();
  }

  /**
   * Gets custom tag.
   *
   * @param position the position
   * @return the custom tag
   */
  public Object getCustomTag(int position) {
    // A position at or past size() gives null. A negative position reaches List.get and throws
    // IndexOutOfBoundsException.
    if (position < mTabs.size()) {
      LinearLayoutCompat item = mTabs.get(position);
      return item.getTag(R.id.TAG_2);
    } else {
      return null;
    }
  }

  /**
   * Setup.
   *
   * @param parent the parent
   */
  private void setup(ViewGroup parent) {
    // Only the first setup since class load or reset() applies defaultPosition. Otherwise the
    // position left by an earlier TabBar or click is kept.
    if (mCurrentTabPosition == TABBAR_NOT_INITIALIZED) {
      mCurrentTabPosition = mConfig.defaultPosition;
    }

    drawTabBar(parent);
  }

  /**
   * Draw tab bar.
   *
   * @param parent the parent
   */
  private void drawTabBar(ViewGroup parent) {
    // Inflated without a root, so the root's layout attributes are not applied; parent.addView
    // gives it the parent's default layout params.
    mTabBar = (ViewGroup) mLayoutInflater.inflate(R.layout.tabbar, null);
    mTabBar.setBackgroundColor(mConfig.tabBarColor);

    // Without the flag, the top line keeps the visibility set in the layout.
    if (mConfig.hasTopLine) {
      View topLine = mTabBar.findViewById(R.id.view_topLine);
      topLine.setVisibility(View.VISIBLE);
      topLine.setBackgroundColor(mConfig.tabBarTopLineColor);
    }
    parent.addView(mTabBar);
  }

  /**
   * Draw item.
   *
   * @param item     the item
   * @param text     the text
   * @param resource the resource
   * @param tooltip  the tooltip
   */
  private void drawItem(View item, String text, int resource, View.OnClickListener tooltip) {
    boolean isTabSelected = isTabSelected(item);
    // The background always starts unselected. Only refreshTab paints the selected background,
    // while label and icon already take selected colors here.
    item.setBackgroundColor(mConfig.tabColorNormal);

    // Event
    item.setOnClickListener(v -> {
      // A click stores the tab's position but repaints nothing, so callers use refresh() or
      // setCurrentTab to show it. tooltip must be non-null; it runs on every click.
      mCurrentTabPosition = (int) v.getTag(R.id.TAG_1);
      tooltip.onClick(v);
    });

    // UI
    final TextView itemLabel = item.findViewById(R.id.textView);
    displayLabel(itemLabel, text, isTabSelected);

    final ImageView itemImage = item.findViewById(R.id.imageView);
    displayIcon(itemImage, resource, isTabSelected);
  }

  /**
   * Display label.
   *
   * @param label      the label
   * @param text       the text
   * @param isSelected the is selected
   */
  private void displayLabel(TextView label, String text, boolean isSelected) {
    // A null or empty text hides the label even when hasText is set.
    if (mConfig.hasText && !TextUtils.isEmpty(text)) {
      label.setText(text);

      // Custom Font
      FontManager.setTypeFace(label.getContext(), label, mConfig.tabTextFont);

      // Custom color
      refreshLabelColor(label, isSelected);
    } else {
      label.setVisibility(View.GONE);
    }
  }

  /**
   * Display icon.
   *
   * @param image      the image
   * @param resource   the resource
   * @param isSelected the is selected
   */
  private void displayIcon(ImageView image, int resource, boolean isSelected) {
    // Resource 0 means no icon. mutate() gives this tab its own drawable state, so tinting it does
    // not change other users of the same resource.
    if (mConfig.hasIcon && resource != 0) {
      Drawable icon = mContext.getResources().getDrawable(resource).mutate();

      image.setImageDrawable(icon);
      refreshIconTint(image, isSelected);

      ViewGroup.LayoutParams params = image.getLayoutParams();
      // The float size is truncated to whole pixels, e.g. 36.75 becomes 36.
      params.height = (int) mConfig.tabIconSize;
      params.width = (int) mConfig.tabIconSize;
      image.setLayoutParams(params);
    } else {
      image.setVisibility(View.GONE);
    }
  }

  /**
   * Refresh tab.
   *
   * @param item the item
   */
  private void refreshTab(View item) {
    boolean isTabSelected = isTabSelected(item);

    // Display selected color
    item.setBackgroundColor(
        isTabSelected ? mConfig.tabColorSelected : mConfig.tabColorNormal);

    // Text
    refreshLabelColor((TextView) item.findViewById(R.id.textView), isTabSelected);
    // Icon
    refreshIconTint((ImageView) item.findViewById(R.id.imageView), isTabSelected);
  }

  /**
   * Refresh label color.
   *
   * @param label      the label
   * @param isSelected the is selected
   */
  private void refreshLabelColor(TextView label, boolean isSelected) {
    label.setTextColor(isSelected ? mConfig.tabContentColorSelected :
        mConfig.tabContentColorUnselected);
  }

  /**
   * Refresh icon tint.
   *
   * @param image      the image
   * @param isSelected the is selected
   */
  private void refreshIconTint(ImageView image, boolean isSelected) {
    // Mutated again before tinting, so the tint stays local to this image.
    if (image.getDrawable() == null) {
      return;
    }
    Drawable icon = image.getDrawable().mutate();
    DrawableHelper.setTint(icon, isSelected ? mConfig.tabContentColorSelected :
        mConfig.tabContentColorUnselected);
    image.setImageDrawable(icon);
  }

  /**
   * Is tab selected boolean.
   *
   * @param item the item
   * @return the boolean
   */
  private boolean isTabSelected(View item) {
    // False when selection is disabled or the tab has no position tag. TABBAR_NOT_INITIALIZED (-2)
    // and NO_POSITION (-1) match no tab, since tags start at 0.
    return mConfig.selectionEnabled && item.getTag(R.id.TAG_1) != null && (int) item.getTag(R.id.TAG_1) == mCurrentTabPosition;
  }

  /**
   * TabBar config
   */
  public static class Config {
    /**
     * Value left by setCurrentTab after it refreshes. Unlike TABBAR_NOT_INITIALIZED, it does not
     * let setup apply defaultPosition.
     */
    public static final int NO_POSITION = -1;

    /**
     * the color of the tabBar.
     */
    int tabBarColor;

    /**
     * the color of the top line of the tabBar
     */
    int tabBarTopLineColor;

    /**
     * the color of the unselected tab in the tabBar
     */
    int tabColorNormal;

    /**
     * the color of the selected tab in the tabBar
     */
    int tabColorSelected;

    /**
     * the color of the content (icon and text) of the unselected tab
     */
    int tabContentColorUnselected;

    /**
     * the color of the content (icon and text) of the selected tab
     */
    int tabContentColorSelected;

    /**
     * the size of the icon if the tab contains an icon
     */
    float tabIconSize;

    /**
     * the size of the text if the tab contains a text
     */
    float tabTextSize;

    /**
     * the font of the text if the tab contains a text
     */
    String tabTextFont;

    /**
     * the position of the tab selected when the tabBar is set up.
     * If the reference is {@code NO_POSITION} no tab is selected by default so the selection is not displayed
     * <p>
     * <b>CAUTION: display the selection still need {@link Config#selectionEnabled} set to true
     */
    int defaultPosition;

    /**
     * define if the tabBar contains a text in each tabs
     */
    boolean hasText;

    /**
     * define if the tabBar contains a icon in each tabs
     */
    boolean hasIcon;

    /**
     * define if the tabBar contains a line at top of it
     */
    boolean hasTopLine;

    /**
     * define if the tab can be selected and if the selection is displayed. You can use this
     * to temporary disabled the selection of a tab
     */
    boolean selectionEnabled;

    /**
     * Instantiates a new Config.
     *
     * @param context the context
     */
    public Config(Context context) {
      // Base color
      tabBarColor = ContextCompat.getColor(context, R.color.tabBar__bgColor);
      tabBarTopLineColor = ContextCompat.getColor(context, R.color.tabBar__bgColor__topLine);
      tabColorNormal = ContextCompat.getColor(context, R.color.tabBar__item__bgNormal);
      tabColorSelected = ContextCompat.getColor(context, R.color.tabBar__item__bgSelected);

      tabContentColorUnselected = ContextCompat.getColor(context, R.color.tabBar__item__contentNormal);
      tabContentColorSelected = ContextCompat.getColor(context, R.color.tabBar__item__bgColor__contentSelected);

      // Text + icon
      tabIconSize = context.getResources().getDimension(R.dimen.tabBar__tab__iconSize);
      tabTextSize = context.getResources().getDimension(R.dimen.tabBar__tab__textSize);
      tabTextFont = context.getString(R.string.tabBar__tab__textFont);

      //default
      defaultPosition = TABBAR_NOT_INITIALIZED;
      hasText = true;
      hasIcon = true;
      hasTopLine = false;
      selectionEnabled = true;
    }

    /**
     * Sets tabBar color.
     *
     * @param tabBarColor the tabBar color
     * @return this config
     */
    public Config setTabBarColor(int tabBarColor) {
      // Setters return this for chaining. TabBar keeps a reference to the config, so a later color
      // change shows on the next refresh, while text, icon, size and top line choices were applied
      // when drawing.
      this.tabBarColor = tabBarColor;
      return this;
    }

    /**
     * Sets tabBar top line color.
     *
     * @param tabBarTopLineColor the tabBar top line color
     * @return this config
     */
    public Config setTabBarTopLineColor(int tabBarTopLineColor) {
      this.tabBarTopLineColor = tabBarTopLineColor;
      return this;
    }

    /**
     * Sets tab color normal.
     *
     * @param tabColorNormal the tab color normal
     * @return this config
     */
    public Config setTabColorNormal(int tabColorNormal) {
      this.tabColorNormal = tabColorNormal;
      return this;
    }

    /**
     * Sets tab color selected.
     *
     * @param tabColorSelected the tab color selected
     * @return this config
     */
    public Config setTabColorSelected(int tabColorSelected) {
      this.tabColorSelected = tabColorSelected;
      return this;
    }

    /**
     * Sets tab content color unselected.
     *
     * @param tabContentColorUnselected the tab content color unselected
     * @return this config
     */
    public Config setTabContentColorUnselected(int tabContentColorUnselected) {
      this.tabContentColorUnselected = tabContentColorUnselected;
      return this;
    }

    /**
     * Sets tab content color selected.
     *
     * @param tabContentColorSelected the tab content color selected
     * @return this config
     */
    public Config setTabContentColorSelected(int tabContentColorSelected) {
      this.tabContentColorSelected = tabContentColorSelected;
      return this;
    }

    /**
     * Sets tab icon size.
     *
     * @param tabIconSize the tab icon size
     * @return this config
     */
    public Config setTabIconSize(float tabIconSize) {
      this.tabIconSize = tabIconSize;
      return this;
    }

    /**
     * Sets tab text size.
     *
     * @param tabTextSize the tab text size
     * @return this config
     */
    public Config setTabTextSize(float tabTextSize) {
      this.tabTextSize = tabTextSize;
      return this;
    }

    /**
     * Sets tab text font.
     *
     * @param tabTextFont the tab text font
     * @return this config
     */
    public Config setTabTextFont(String tabTextFont) {
      this.tabTextFont = tabTextFont;
      return this;
    }

    /**
     * Sets default position.
     *
     * @param defaultPosition the default position
     * @return this config
     */
    public Config setDefaultPosition(int defaultPosition) {
      this.defaultPosition = defaultPosition;
      return this;
    }

    /**
     * Sets has icon.
     *
     * @param hasIcon the has icon
     * @return this config
     */
    public Config setHasIcon(boolean hasIcon) {
      this.hasIcon = hasIcon;
      return this;
    }

    /**
     * Sets has text.
     *
     * @param hasText the has text
     * @return this config
     */
    public Config setHasText(boolean hasText) {
      this.hasText = hasText;
      return this;
    }

    /**
     * Sets has top line.
     *
     * @param hasTopLine the has top line
     * @return this config
     */
    public Config setHasTopLine(boolean hasTopLine) {
      this.hasTopLine = hasTopLine;
      return this;
    }

    /**
     * Sets selection enabled.
     *
     * @param selectionEnabled the selection enabled
     * @return this config
     */
    public Config setSelectionEnabled(boolean selectionEnabled) {
      this.selectionEnabled = selectionEnabled;
      return this;
    }
  }
}
