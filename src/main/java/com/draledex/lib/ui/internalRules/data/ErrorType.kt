/*
 * Marker interface with no members, implemented by both error enums.
 */
package com.draledex.lib.ui.internalRules.data

interface ErrorType
