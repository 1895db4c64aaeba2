/*
 * Callbacks for a decoded template result or a status update, each delivered with its field map.
 */
package pos.command;

import app.emv.tlv.TemplateTag;
import java.util.Map;

public interface ResultListener
{
    public void onResult(TemplateTag template, Map<String, String> fields);
    public void onStatus(TransactionStatus status, Map<String, String> fields);
}
