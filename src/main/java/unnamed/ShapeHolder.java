/*
 * The builder blocks of the routes' arguments, by kind: 24 the reader's thread id; 25 to 28 the
 * compose route's thread id, reply-to id, forward flag and draft id (optional: -1 and false when
 * absent).
 */
package unnamed;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

import kotlin.jvm.functions.Function1;

public final class ShapeHolder implements Function1<Object, Object> {
    public final byte kind;

    public ShapeHolder(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        NavArgumentBuilder builder = (NavArgumentBuilder) argument;
        if (kind == 27) {
            builder.setType(NavType.BoolType);
            builder.setDefaultValue(Boolean.FALSE);
        } else {
            builder.setType(NavType.LongType);
            if (kind != 24) {
                builder.setDefaultValue(-1L);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
