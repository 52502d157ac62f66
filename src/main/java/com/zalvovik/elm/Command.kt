package com.zalvovik.elm

/**
 * Base of every command update returns. The program hands each one to its component's call and
 * feeds the resulting message back.
 */
abstract class Command

/**
 * The command that does nothing.
 */
object NoCommand : Command()

/**
 * Several commands run together. Each is executed on its own; NoCommand entries run nothing.
 */
class Batch(commands: Set<Command>) : Command() {

    constructor(vararg commands: Command) : this(commands.toSet())

    val commands: MutableSet<Command> = commands.toMutableSet()

    /**
     * Adds a command to this batch, as a reducer collecting its commands does; returns this batch,
     * so `Batch(a).add(b)` is the batch of both.
     */
    fun add(command: Command): Batch {
        commands.add(command)
        return this
    }

    /**
     * A new Batch holding the commands of both.
     */
    fun merge(other: Batch): Batch = Batch(commands + other.commands)

    override fun equals(other: Any?): Boolean = other is Batch && commands == other.commands

    override fun hashCode(): Int = commands.hashCode()

    override fun toString(): String = "Batch(commands=$commands)"
}
