/*
 * Empty marker interface that the comment, difficulty, duration and satisfaction interfaces
 * extend.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.common.entities

interface Rating
