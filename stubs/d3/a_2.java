// Stand-in for Gson's @Expose: marks a field kept by the expose-only rule (see e3.f).
package d3;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface a_2 {
}
