// Stand-in for the Easemob IM SDK: client options (the app sets none).
package com.hyphenate.chat;

public class EMOptions {
}
