package com.zalvovik.domain

/**
 * Exception thrown when points are insufficient for an operation
 */
class NotEnoughPointsException : Exception()
