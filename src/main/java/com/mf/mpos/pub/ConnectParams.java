package com.mf.mpos.pub;

import com.mf.mpos.audio.AudioPlayer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The connect info PosController.connect takes: a reader's address, or the audio reader's
 * parameters as "name=value" pairs split by ';' (leadingnumber, npacklen, nfudu, termtype).
 */
class ConnectParams {
	// The audio reader's defaults, as AudioPlayer has them: volume %, power-on mode, packet length, lead-in tones
	static final int[] defaults = { AudioPlayer.volumePercent, AudioPlayer.powerOnMode, AudioPlayer.chunkSize,
			AudioPlayer.leadInCount };

	// The parameters this phone model connects with: no model here needs others than the defaults
	static String getModelConnectInfo() {
		return "leadingnumber=" + defaults[3] + ";npacklen=" + defaults[2];
	}

	// No connect info given: the model's
	static String normalize(String connectInfo) {
		if (connectInfo == null || connectInfo.trim().length() == 0)
			return getModelConnectInfo();
		return connectInfo.trim();
	}

	static Map<String, String> parse(String connectInfo) {
		Map<String, String> params = new HashMap<String, String>();
		for (String pair : connectInfo.split(";")) {
			int i = pair.indexOf('=');
			if (i > 0)
				params.put(pair.substring(0, i).trim().toLowerCase(Locale.US), pair.substring(i + 1).trim());
		}
		return params;
	}
}
