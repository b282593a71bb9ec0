/*
 * Keeps the courier's push topic subscriptions in step with the saved push setting, binding or
 * unbinding each of the user's topics through PushUtils.
 */
package com.evsatro.util

import com.evsatro.application.RunFastApplication
import com.evsatro.global.GlobalVariables
import com.evsatro.push.PushUtils

/**
 * 推送订阅
 */
object PushHelper {

    /**
     * 设置tags：binds the courier's push topics on every push channel, so orders pushed to them
     * reach this phone. When the courier has switched group-order pushes off (push setting
     * group_voice "0") the topics are unbound instead. Nothing happens before login.
     */
    fun setTags() {
        val user = GlobalVariables.INSTANCE.user ?: return
        val topics = user.topics ?: return
        val context = RunFastApplication.getAppInstance()
        // Only the exact value "0" unbinds; any other value binds. The setting is read once before
        // the loop, so it applies to every topic alike.
        val groupPushOff = GlobalVariables.INSTANCE.pushConfig.getString("group_voice") == "0"
        for (topic in topics) {
            if (groupPushOff) {
                PushUtils.INSTANCE.unsetTopics(context, topic)
            } else {
                PushUtils.INSTANCE.setTopic(context, topic)
            }
        }
    }
}
