package com.brilafen.student.view;

import cn.jzvd.JZMediaSystem;

/**
 * Media engine the course video screens hand to Jzvd.setMediaInterface. The IjkPlayer engine this
 * class is named after is not served, so it plays through JiaoZi's platform MediaPlayer engine
 * (JZMediaSystem), which reads the same mp4 and HLS addresses.
 */
public class JZMediaIjkplayer extends JZMediaSystem {
}
