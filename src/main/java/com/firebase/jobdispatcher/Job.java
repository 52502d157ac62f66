/*
 * Builds job descriptions for the job dispatcher, with fields that cannot be reassigned.
 * Job.Builder gathers a service class name, tag, trigger, lifetime, recurrence flag, constraints,
 * extras, retry strategy and replace flag through chained setters. It starts either from fixed
 * defaults or from an existing JobParameters. build() hands the builder to a ValidationEnforcer
 * and then copies its state into a new Job. Job and Builder both implement JobParameters, so the
 * validator and the copying constructor can read either one through the same getters.
 */
package com.firebase.jobdispatcher;

import android.os.Bundle;

/**
 * Holds a snapshot of a builder's values; its only constructor is private, so instances come from
 * Builder.build().
 */
public final class Job implements JobParameters {
  private final String service;
  private final Bundle extras;
  private final String tag;
  private final JobTrigger trigger;
  private final RetryStrategy retryStrategy;
  private final int lifetime;
  private final boolean recurring;
  private final int[] constraints;
  private final boolean replaceCurrent;

  private Job(Builder builder) {
    this.service = builder.service;
    // Extras go into a new Bundle, so later puts into the builder's Bundle do not reach this job;
    // a null Bundle stays null.
    this.extras = builder.extras == null ? null : new Bundle(builder.extras);
    this.tag = builder.tag;
    this.trigger = builder.trigger;
    this.retryStrategy = builder.retryStrategy;
    this.lifetime = builder.lifetime;
    this.recurring = builder.recurring;
    // Null constraints become an empty array, so getConstraints on a Job never returns null; a
    // non-null array is shared with the builder, not copied.
    this.constraints = builder.constraints != null ? builder.constraints : new int[0];
    this.replaceCurrent = builder.replaceCurrent;
  }

  @Override
  public int[] getConstraints() {
    // Returns the internal array itself, so writing to its elements changes this job.
    return this.constraints;
  }

  @Override
  public Bundle getExtras() {
    return this.extras;
  }

  @Override
  public RetryStrategy getRetryStrategy() {
    return this.retryStrategy;
  }

  @Override
  public boolean shouldReplaceCurrent() {
    return this.replaceCurrent;
  }

  @Override
  public String getTag() {
    return this.tag;
  }

  @Override
  public JobTrigger getTrigger() {
    return this.trigger;
  }

  @Override
  public int getLifetime() {
    return this.lifetime;
  }

  @Override
  public boolean isRecurring() {
    return this.recurring;
  }

  @Override
  public String getService() {
    return this.service;
  }

  /**
   * Implements JobParameters so the validator can inspect unfinished settings through the same
   * getters a Job offers.
   */
  public static final class Builder implements JobParameters {
    private final ValidationEnforcer validator;
    private String service;
    private Bundle extras;
    private String tag;
    private JobTrigger trigger;
    private int lifetime;
    private int[] constraints;
    private boolean recurring;
    private boolean replaceCurrent;
    private RetryStrategy retryStrategy;

    /**
     * Defaults are trigger NOW, lifetime 1, the default exponential retry, not recurring and no
     * replacement; service, tag, extras and constraints start null.
     */
    Builder(ValidationEnforcer validator) {
      this.trigger = Trigger.NOW;
      this.lifetime = 1;
      this.retryStrategy = RetryStrategy.DEFAULT_EXPONENTIAL;
      this.replaceCurrent = false;
      this.recurring = false;
      this.validator = validator;
    }

    /**
     * Sets the same defaults, then overwrites every field from params, so a Job or another Builder
     * can be rebuilt; constraints and extras are taken by reference here.
     */
    Builder(ValidationEnforcer validator, JobParameters params) {
      this.trigger = Trigger.NOW;
      this.lifetime = 1;
      this.retryStrategy = RetryStrategy.DEFAULT_EXPONENTIAL;
      this.replaceCurrent = false;
      this.recurring = false;
      this.validator = validator;
      this.tag = params.getTag();
      this.service = params.getService();
      this.trigger = params.getTrigger();
      this.recurring = params.isRecurring();
      this.lifetime = params.getLifetime();
      this.constraints = params.getConstraints();
      this.extras = params.getExtras();
      this.retryStrategy = params.getRetryStrategy();
      this.replaceCurrent = params.shouldReplaceCurrent();
    }

    /**
     * Allocates a new array one longer on each call: null becomes [c], and [a, b] becomes [a, b,
     * c]; duplicates are kept, and the previous array is never written to.
     */
    public Builder addConstraint(int constraint) {
      int[] copy = new int[this.constraints == null ? 1 : this.constraints.length + 1];
      // For an empty array there is nothing to copy, since copy has length 1 and only the new last
      // slot needs filling.
      if(this.constraints != null && this.constraints.length != 0) {
        System.arraycopy(this.constraints, 0, copy, 0, this.constraints.length);
      }

      copy[copy.length - 1] = constraint;
      this.constraints = copy;
      return this;
    }

    public Builder setReplaceCurrent(boolean shouldReplace) {
      this.replaceCurrent = shouldReplace;
      return this;
    }

    public Job build() {
      // Validation sees this builder before the Job is constructed; what happens on invalid
      // settings is up to the validator.
      this.validator.ensureValid(this);
      return new Job(this);
    }

    @Override
    public String getService() {
      return this.service;
    }

    public Builder setService(Class<? extends JobService> service) {
      // Stores only the class name; passing null clears the service.
      this.service = service == null?null:service.getName();
      return this;
    }

    @Override
    public String getTag() {
      return this.tag;
    }

    public Builder setTag(String tag) {
      this.tag = tag;
      return this;
    }

    @Override
    public JobTrigger getTrigger() {
      return this.trigger;
    }

    public Builder setTrigger(JobTrigger trigger) {
      this.trigger = trigger;
      return this;
    }

    @Override
    public int getLifetime() {
      return this.lifetime;
    }

    public Builder setLifetime(int lifetime) {
      this.lifetime = lifetime;
      return this;
    }

    @Override
    public boolean isRecurring() {
      return this.recurring;
    }

    public Builder setRecurring(boolean recurring) {
      this.recurring = recurring;
      return this;
    }

    public Builder setConstraints(int... constraints) {
      // Keeps the varargs array as given; a later addConstraint replaces it with a longer copy
      // instead of writing into it.
      this.constraints = constraints;
      return this;
    }

    @Override
    public int[] getConstraints() {
      // Reports an empty array rather than null to callers that read through JobParameters.
      return this.constraints == null ? new int[0] : this.constraints;
    }

    @Override
    public Bundle getExtras() {
      return this.extras;
    }

    @Override
    public RetryStrategy getRetryStrategy() {
      return this.retryStrategy;
    }

    public Builder setRetryStrategy(RetryStrategy retryStrategy) {
      this.retryStrategy = retryStrategy;
      return this;
    }

    @Override
    public boolean shouldReplaceCurrent() {
      return this.replaceCurrent;
    }
  }
}
