package com.cytaren.logistics.base;

/**
 * The view side of a screen; each screen's view interface extends it.
 */
public interface BaseView {
}
