/*
 * Dagger qualifier annotation, kept in class files by BINARY retention.
 */
package com.weltanix.pos.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class Unique()
