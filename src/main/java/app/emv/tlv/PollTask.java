package app.emv.tlv;

import java.util.TimerTask;

/**
 * Timer task that polls the reader for frames.
 */
final class PollTask extends TimerTask {

    /**
     * The parser.
     */
    private TerminalResponseReader parser;

    /**
     * Constructor
     * @param parser the parser.
     */
    PollTask(TerminalResponseReader parser) {
        super();
        this.parser = parser;
    }

    @Override
    public final void run() {
    	parser.poll();
    }
}
