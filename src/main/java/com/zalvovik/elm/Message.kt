package com.zalvovik.elm

/**
 * Base of every message a program's update receives: user events, stream emissions and the
 * results of commands.
 */
abstract class Message

/**
 * A message that changes nothing; side-effect commands end in it.
 */
object Idle : Message()

/**
 * The message a program starts with unless another is given.
 */
object Init : Message()

/**
 * Sent back when a command's Single fails: carries the error and the command that failed.
 */
data class CommandResult(val error: Throwable, val command: Command) : Message()
