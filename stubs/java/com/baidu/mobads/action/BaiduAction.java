// Stand-in for the Baidu ad conversion reporter: nothing is reported.
package com.baidu.mobads.action;

public class BaiduAction {
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
