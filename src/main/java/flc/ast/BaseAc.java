package flc.ast;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * Base of the app's screens: a stark activity whose layout comes from onCreate and whose binding is DB.
 */
public abstract class BaseAc<DB> extends BaseNoModelActivity<DB> {
}
