// Stand-in for com.roughike.bottombar.BottomBar (BottomBar library; no support-library build is
// served). Written from the app's callers only: a row of tabs read from the XML resource named by
// the layout attribute app:bb_tabXmlResource (declared in src/main/res/values/attrs.xml), in the
// form <tabs><tab id="@+id/..." icon="@drawable/..." title="..."/>...</tabs>.
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * Shows the tabs side by side with the first one selected. A tap on another tab selects it and
 * tells the OnTabSelectListener; a tap on the selected tab tells the OnTabReselectListener.
 */
public class BottomBar extends LinearLayout {
    private OnTabSelectListener selectListener;
    private OnTabReselectListener reselectListener;
    private BottomBarTab current;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int tabXml = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "bb_tabXmlResource", 0);
        // A layout without bb_tabXmlResource yields id 0, which getXml rejects with
        // Resources.NotFoundException, so this stub cannot be built without tabs, while the
        // BottomBar library skips loading tabs when that attribute is absent.
        XmlResourceParser parser = getResources().getXml(tabXml);
        try {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("tab")) {
                    addTab(parser);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException("Cannot read the tabs of the BottomBar", e);
        } finally {
            parser.close();
        }
        if (getChildCount() > 0) {
            current = (BottomBarTab) getChildAt(0);
            current.setSelected(true);
        }
    }

    private void addTab(XmlResourceParser parser) {
        int titleRes = parser.getAttributeResourceValue(null, "title", 0);
        String title = titleRes != 0 ? getResources().getString(titleRes) : parser.getAttributeValue(null, "title");
        final BottomBarTab tab = new BottomBarTab(getContext(),
                parser.getAttributeResourceValue(null, "id", 0),
                parser.getAttributeResourceValue(null, "icon", 0), title);
        tab.setOnClickListener(v -> select(tab));
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    private void select(BottomBarTab tab) {
        if (tab == current) {
            if (reselectListener != null) {
                reselectListener.onTabReSelected(tab.getId());
            }
            return;
        }
        current.setSelected(false);
        current = tab;
        tab.setSelected(true);
        if (selectListener != null) {
            selectListener.onTabSelected(tab.getId());
        }
    }

    /**
     * Tells the listener at once which tab is selected, then of each later selection.
     */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        selectListener = listener;
        if (current != null) {
            listener.onTabSelected(current.getId());
        }
    }

    public void setOnTabReselectListener(OnTabReselectListener listener) {
        reselectListener = listener;
    }

    /**
     * @return the tab declared with this id, or null
     */
    public BottomBarTab getTabWithId(int tabId) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == tabId) {
                return (BottomBarTab) getChildAt(i);
            }
        }
        return null;
    }
}
