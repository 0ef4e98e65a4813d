/*
 * Debounces actions by key: a shared static map holds each key's last accepted time, and
 * isFastDoubleClick returns true for a repeat within one second.
 */
package com.telnovo.bifrost.utils;

import java.util.HashMap;

//按钮重复点击检测工具类
public class CommonUtil {
    private static final long LIMIT_TIME = 1000;//时间间隔为1000毫秒
    private static HashMap<String, Long> actionInfo = new HashMap<>();//存放点击按钮对应的信息（按钮与时间）

    public static boolean isFastDoubleClick(String currentAction) {
        long result = 0;
        long time = System.currentTimeMillis();//获取当前点击的时间
        if (actionInfo.containsKey(currentAction)) {//当前要进行的操作，检查动作key是否存在
            //存在的话，获取两次点击按钮的时间差
            long lastTime = actionInfo.get(currentAction);//获取上一次点击的时间
            result = time - lastTime;
        }
        //有两种状态能走下面这一步
        //1.按钮第一次被点击，此时result = 0
        //2.属于正常的点击，此时result >= LIMIT_TIME

        if (0 < result && result < LIMIT_TIME) {//判断（0，1000）毫秒内是否连续点击
            return true;
        } else {
            // Only accepted clicks refresh the stored time, so clicks at 0, 500 and 1200 ms return
            // false, true, false.
            actionInfo.put(currentAction, time);
            return false;
        }
    }
}
