package com.evsatro.event

/**
 * 登录选择团队事件
 */
class LoginSelectTeamEvent(val teamName: String, val loginName: String)
