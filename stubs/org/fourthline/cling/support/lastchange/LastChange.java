// Stand-in for Cling 2.x org.fourthline.cling.support.lastchange.LastChange
// (org.fourthline.cling-support: not served by any registry).
package org.fourthline.cling.support.lastchange;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A LastChange event, "<Event><InstanceID val=..><Variable val=../>...</InstanceID></Event>", read by the parser of its
 * service.
 */
public class LastChange {

    private static final Pattern INSTANCE = Pattern.compile("<InstanceID\\s+val=\"(\\d+)\"\\s*>(.*?)</InstanceID>", Pattern.DOTALL);
    private static final Pattern VARIABLE = Pattern.compile("<(\\w+)((?:\\s+\\w+=\"[^\"]*\")*)\\s*/>");
    private static final Pattern ATTRIBUTE = Pattern.compile("(\\w+)=\"([^\"]*)\"");

    private final Map<Integer, List<EventedValue<?>>> mValues = new HashMap<>();

    /**
     * Reads the event by regex rather than with an XML parser as Cling does: only self-closing
     * variables with double-quoted attributes count, entities stay undecoded, and malformed text
     * is skipped instead of throwing.
     */
    public LastChange(LastChangeParser parser, String xml) throws Exception {
        Matcher instance = INSTANCE.matcher(xml);
        while (instance.find()) {
            List<EventedValue<?>> values = new ArrayList<>();
            Matcher variable = VARIABLE.matcher(instance.group(2));
            while (variable.find()) {
                Map<String, String> attributes = new HashMap<>();
                Matcher attribute = ATTRIBUTE.matcher(variable.group(2));
                while (attribute.find()) {
                    attributes.put(attribute.group(1), attribute.group(2));
                }
                EventedValue<?> value = parser.createValue(variable.group(1), attributes);
                if (value != null) {
                    values.add(value);
                }
            }
            mValues.put(Integer.valueOf(instance.group(1)), values);
        }
    }

    /**
     * The value of that type for the instance, or null when the event does not carry it.
     */
    public <EV extends EventedValue<?>> EV getEventedValue(int instanceID, Class<EV> type) {
        List<EventedValue<?>> values = mValues.get(instanceID);
        if (values != null) {
            for (EventedValue<?> value : values) {
                if (type.isInstance(value)) {
                    return type.cast(value);
                }
            }
        }
        return null;
    }
}
