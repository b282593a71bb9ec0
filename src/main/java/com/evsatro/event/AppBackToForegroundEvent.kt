package com.evsatro.event

/**
 * app由后台切换至前台事件
 */
class AppBackToForegroundEvent
