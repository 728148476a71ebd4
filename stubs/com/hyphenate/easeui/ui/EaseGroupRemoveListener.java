// Stand-in for the EaseUI chat kit: base for group listeners that care about being removed.
package com.hyphenate.easeui.ui;

import com.hyphenate.EMGroupChangeListener;

public abstract class EaseGroupRemoveListener implements EMGroupChangeListener {
}
