// Stand-in for Gson's @SerializedName: the JSON name of a field (read by json.JsonBuilder).
package d3;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface c {
    String value();
}
